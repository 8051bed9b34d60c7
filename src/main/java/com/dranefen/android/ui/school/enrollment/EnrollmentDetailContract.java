package com.dranefen.android.ui.school.enrollment;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.school.entity.response.SchoolLQFSResponse;

/**
 * Admission score page: the presenter loads every score record of one school, and the view draws
 * the chart and the list from them.
 */
public interface EnrollmentDetailContract {

    interface View extends BaseView {
        /**
         * Called only with at least one record.
         */
        void setLQFS(SchoolLQFSResponse schoolLQFSResponse);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSchoolLQFS(String schoolId);
    }
}
