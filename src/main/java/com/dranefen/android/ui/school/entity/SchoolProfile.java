package com.dranefen.android.ui.school.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable because it travels as an extra, alone or inside SchoolDetail. schoolType holds
 * the tags, split by commas and full-width brackets; schoolTel may hold several numbers.
 */
public class SchoolProfile implements Serializable {
    public String schoolId;
    public String schoolName;
    public String schoolLogo;
    public String schoolType;
    public String schoolAddress;
    public String schoolCity;
    public String schoolLocationCity;
    public String schoolTel;
    public String schoolWebsite;
    public ArrayList<Images> imagesList = new ArrayList<>();
}
