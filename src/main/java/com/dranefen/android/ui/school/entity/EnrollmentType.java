package com.dranefen.android.ui.school.entity;

import com.dranefen.android.ui.school.entity.response.SchoolLQFSDTO;

import java.util.ArrayList;

/**
 * One row group of the admission list: a student type with its records for the chosen province
 * and year. The list may be empty.
 */
public class EnrollmentType {
    public String type;// 科类，如 理科
    public ArrayList<SchoolLQFSDTO> schoolLQFSDTOS = new ArrayList<>();
}
