package com.dranefen.android.ui.school.entity;

/**
 * Filter of the enroll request; no caller sets it, so it goes out empty or null.
 */
public class EnrollFilter {
}
