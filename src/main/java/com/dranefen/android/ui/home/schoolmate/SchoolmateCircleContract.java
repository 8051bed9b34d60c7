/*
 * Declares the requests a schoolmate circle presenter must implement and the callbacks through
 * which a view such as LifeFragment receives their results.
 */
package com.dranefen.android.ui.home.schoolmate;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;

import java.util.ArrayList;

public interface SchoolmateCircleContract {

    interface View extends BaseView {

        void setSchoolmateCircleList(ArrayList<SchoolmateCircle> list);

        void setSchoolmateCircleHeadHot(ArrayList<UserObject> object);

        void setSchoolmateCircleHeadFocus(ArrayList<UserObject> object);

        /**
         * LifeFragment handles this by reloading the list from the first page.
         */
        void setAddZanResult();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getSchoolmateCircleList();

        public abstract void getSchoolmateCircleHead();

        public abstract void addShareCount(String id);

        public abstract void addZan(String targetId);

    }
}
