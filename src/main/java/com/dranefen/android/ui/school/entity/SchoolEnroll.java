package com.dranefen.android.ui.school.entity;

/**
 * One point of the enroll chart: the year label and the arts score.
 */
public class SchoolEnroll {
    public String enrollTime;// 年份
    public Integer enrollSubjectArtsFraction;// 文科分数
}
