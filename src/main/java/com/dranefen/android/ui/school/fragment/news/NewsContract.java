/*
 * Defines the news list, where the presenter takes the school id as a string and answers through
 * setSchoolNews; a null list means the request failed.
 */
package com.dranefen.android.ui.school.fragment.news;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.school.entity.SchoolNews;

import java.util.ArrayList;

public interface NewsContract {

    interface View extends BaseView {

        void setSchoolNews(ArrayList<SchoolNews> schoolNews);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void getSchoolNews(String schoolId);
    }
}
