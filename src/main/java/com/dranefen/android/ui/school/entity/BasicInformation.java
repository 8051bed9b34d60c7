package com.dranefen.android.ui.school.entity;

/**
 * One cell of the detail grid. jumpUrl may be empty, then the cell only toasts.
 */
public class BasicInformation {
    public String informationName;
    public String informationIcon;// 图标地址
    public String jumpUrl;
    public String tips;// 角标数字，空时不显示
}
