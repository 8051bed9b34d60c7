/*
 * Defines the two-way link for the school information screen. The presenter takes a school id for
 * each of two requests, and the view receives the school detail and the list of majors through one
 * callback each.
 */
package com.dranefen.android.ui.school.information;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.school.entity.SchoolDetail;
import com.dranefen.android.ui.school.entity.SchoolMajor;

import java.util.ArrayList;

public interface SchoolInformationContract {

    interface View extends BaseView {

        void setSchoolDetail(SchoolDetail schoolDetail);

        void setSchoolMajorList(ArrayList<SchoolMajor> schoolMajorArrayList);

    }

    abstract class Presenter extends BasePresenter<SchoolInformationContract.View> {

        public abstract void getSchoolDetail(String schoolId);

        public abstract void getSchoolMajorList(String schoolId);

    }

}
