/*
 * Response wrapper whose inner body holds SchoolEnroll records plus three string option lists, for
 * type, subject and city, each paired with a selected position that starts at 0.
 */
package com.dranefen.android.ui.school.entity.response;

import com.dranefen.android.ui.school.entity.SchoolEnroll;

import java.util.ArrayList;

public class GetSchoolEnrollResponse {
    public ResponseBody data;


    /**
     * ResponseBody is a non-static inner class, so each body instance belongs to an enclosing
     * response instance.
     */
    public class ResponseBody {
        public int enrollTypeSelectPosition = 0;
        public int enrollCitySelectPosition = 0;
        public int enrollSubjectSelectPosition = 0;
        public ArrayList<String> schoolEnrollType = new ArrayList<>();
        public ArrayList<String> schoolEnrollSubject = new ArrayList<>();
        public ArrayList<String> schoolEnrollCity = new ArrayList<>();
        public ArrayList<SchoolEnroll> schoolEnrolls = new ArrayList<>();
    }
}
