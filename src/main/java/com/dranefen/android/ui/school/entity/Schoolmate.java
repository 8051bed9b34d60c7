package com.dranefen.android.ui.school.entity;

import java.io.Serializable;

/**
 * Serializable because it goes to the schoolmate detail page as an extra. belongSchool is the
 * school id used to open that school.
 */
public class Schoolmate implements Serializable {
    public String name;
    public String headImg;
    public String desc;
    public String belongMajor;
    public String belongSchool;
    public SchoolMajor schoolMajor;
}
