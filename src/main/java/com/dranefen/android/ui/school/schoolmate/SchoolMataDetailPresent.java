/*
 * Holds the school profile that the activity sets and passes an already-loaded schoolmate straight
 * to the view. No request is made.
 */
package com.dranefen.android.ui.school.schoolmate;

import com.dranefen.android.ui.school.entity.SchoolProfile;
import com.dranefen.android.ui.school.entity.Schoolmate;

public class SchoolMataDetailPresent extends SchoolMateDetailContract.Presenter {

    public SchoolProfile mSchoolProfile;

    @Override
    public void getSchoolMateDetail(String schoolMateId) {

    }

    /**
     * A null schoolmate means the view is never updated.
     */
    public void getSchoolMateDetail(String schoolId, Schoolmate schoolmate) {
        if (schoolmate != null) {
            mView.setSchoolMateDetail(schoolmate);
        }
    }
}
