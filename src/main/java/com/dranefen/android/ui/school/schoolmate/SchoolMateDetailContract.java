/*
 * Defines the schoolmate detail screen's contract: the view receives a Schoolmate to display, and
 * the presenter must offer a lookup by id string.
 */
package com.dranefen.android.ui.school.schoolmate;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.school.entity.Schoolmate;

public interface SchoolMateDetailContract {

    interface View extends BaseView {

        /**
         * The presenter calls this with a loaded schoolmate to fill in the screen.
         */
        void setSchoolMateDetail(Schoolmate schoolmate);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSchoolMateDetail(String schooolId);
    }
}
