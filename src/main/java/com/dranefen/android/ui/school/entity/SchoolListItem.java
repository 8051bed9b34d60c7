package com.dranefen.android.ui.school.entity;

/**
 * One row of the school list. type picks the row layout in SchoolListAdapter; schoolLocation is
 * "longitude,latitude".
 */
public class SchoolListItem {
    public int type;
    public String schoolId;
    public String schoolName;
    public String schoolLogo;
    public String schoolType;// 如 综合类（本科）985 211
    public String schoolBelong;// 主管部门
    public String schoolAddress;
    public String schoolLocationCity;
    public String schoolLocationQu;
    public String schoolLocation;
}
