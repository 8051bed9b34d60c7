/*
 * Pairs a view that receives a school's scholarship list with an abstract presenter, bound to that
 * view, that fetches the list for a given school id.
 */
package com.dranefen.android.ui.school.fragment.scholarship;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.school.entity.Scholarship;

import java.util.ArrayList;

public interface ScholarshipContract {

    interface View extends BaseView {
        void setScholarship(ArrayList<Scholarship> scholarshipList);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getScholarship(String schoolId);
    }
}
