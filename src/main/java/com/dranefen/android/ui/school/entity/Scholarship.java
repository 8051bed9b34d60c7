/*
 * Plain data holder for one scholarship, a title and its content text.
 */
package com.dranefen.android.ui.school.entity;

public class Scholarship {
    public String scholarshipTitle;
    public String scholarshipContent;
}
