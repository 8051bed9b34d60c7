/*
 * Response wrapper whose inner body carries SchoolFacilities entries under the field
 * schoolFactoryDTOs, initialized to an empty ArrayList.
 */
package com.dranefen.android.ui.school.entity.response;

import com.dranefen.android.ui.school.entity.SchoolFacilities;

import java.util.ArrayList;

public class GetSchoolFactoryResponse {
    public ResponseBody data;


    public class ResponseBody {
        public ArrayList<SchoolFacilities> schoolFactoryDTOs = new ArrayList<>();

    }
}
