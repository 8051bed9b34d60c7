package com.dranefen.android.ui.school.entity;

import java.util.ArrayList;

/**
 * One section of the major list: type is the adapter's view type, title the section title.
 */
public class SchoolMajorContent {
    public int type;
    public String title;
    public ArrayList<SchoolMajor> schoolMajorList = new ArrayList<>();
}
