/*
 * Response wrapper whose data is a single SchoolDetail object directly, with no inner body class.
 */
package com.dranefen.android.ui.school.entity.response;

import com.dranefen.android.ui.school.entity.SchoolDetail;

public class GetSchoolDetailResponse {
    public SchoolDetail data;
}
