/*
 * Pairs a view that shows a loaded school detail with a presenter that supplies it, and the
 * presenter's getSchoolDetail ends by calling setSchoolDetail on the view.
 */
package com.dranefen.android.ui.school.fragment.desc;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.school.entity.SchoolDetail;

public interface DescContract {

    interface View extends BaseView {

        void setSchoolDetail(SchoolDetail detail);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Package-private, so only presenters and views in this package implement or call it.
         */
        abstract void getSchoolDetail();
    }
}
