package com.dranefen.android.ui.school.entity;

import java.io.Serializable;

/**
 * Serializable because the detail page hands it on to the major, rule and admission pages.
 * schoolLocation is passed to map.html as it comes.
 */
public class SchoolDetail implements Serializable {
    public String schoolName;
    public String schoolLocation;
    public String schoolLocationCity;
    public String schoolLocationQu;
    public String schoolDesc;
    public String schoolDetails;// html
    public String schoolEnv;
    public SchoolProfile schoolProfile;
}
