package com.dranefen.android.ui.school.entity;

/**
 * type 0 is the dormitory, 1 the canteen, 2 the living cost.
 */
public class SchoolFacilities {
    public int type;
    public String desc;
}
