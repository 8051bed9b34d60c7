/*
 * Defines the two sides of the post-detail screen. The view receives tab titles and the post. The
 * presenter loads both, and sends like and share-count requests by post id. The presenter methods
 * are package-private, so subclasses must be in this package.
 */
package com.dranefen.android.ui.home.schoolmate.detail;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;

import java.util.ArrayList;

public interface CircleDetailContract {

    interface View extends BaseView {

        void setMenuDetail(ArrayList<String> menuList);

        void setSchoolmateCircleDetail(SchoolmateCircle schoolmateCircle);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void getSchoolmateCircleDetail(String schooolmateCircleId);

        abstract void getMenuDetail();

        abstract void addZan(String schooolmateCircleId);

        abstract void addShareCount(String schooolmateCircleId);
    }
}
