/*
 * Pairs the detail presenter, which requests a major by its id, with the view that receives the
 * fetched major.
 */
package com.dranefen.android.ui.school.major;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.school.entity.SchoolMajor;

public interface SchoolMajorDetailContract {
    abstract class Presenter extends BasePresenter<View>{

        public abstract void getMajorDetail(int majorId);
    }

    interface View extends BaseView{

        void setMajorDetail(SchoolMajor schoolMajor);
    }
}
