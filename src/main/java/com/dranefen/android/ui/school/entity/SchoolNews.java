package com.dranefen.android.ui.school.entity;

/**
 * creatTime is "yyyy-MM-dd HH:mm:ss"; newsUrl is opened through JumpUrlUtils.
 */
public class SchoolNews {
    public String newsTitle;
    public String newsContent;
    public String newsFrom;
    public int newsReadCount;
    public String newsImgUrl;
    public String newsUrl;
    public String creatTime;
}
