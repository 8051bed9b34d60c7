/*
 * Pairs the famous-school list screen with its presenter: the presenter's getSchoolList loads the
 * data and hands the resulting list back through the view's setSchoolList.
 */
package com.dranefen.android.ui.school;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.school.entity.SchoolProfile;

import java.util.ArrayList;

public interface FamousSchoolContract {

    interface View extends BaseView {
        void setSchoolList(ArrayList<SchoolProfile> school);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSchoolList();
    }
}
