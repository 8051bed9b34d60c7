package com.dranefen.android.ui.school.entity;

import java.io.Serializable;

/**
 * Serializable because it goes to the major detail page as an extra, also inside Schoolmate.
 */
public class SchoolMajor implements Serializable {
    public String majorName;
    public String majorDesc;
}
