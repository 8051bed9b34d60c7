/*
 * Defines the admissions-history tab, where the presenter loads one enrollment response for the
 * current school and passes its body to setSchoolEnroll.
 */
package com.dranefen.android.ui.school.fragment.enroll;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.school.entity.response.GetSchoolEnrollResponse;

public interface EnrollContract {

    interface View extends BaseView {

        void setSchoolEnroll(GetSchoolEnrollResponse.ResponseBody enroll);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void getSchoolEnroll();
    }
}
