/*
 * Plain data holder for one subject category name in the major data.
 */
package com.dranefen.android.ui.school.entity;

public class SchoolMajorType {
    public String subjectName;// 学科门类
}
