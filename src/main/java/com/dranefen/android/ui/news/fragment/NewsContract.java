/*
 * Pairs the list screen with its presenter: the presenter fetches items for a filter type and
 * hands each result to the view through setNewList.
 */
package com.dranefen.android.ui.news.fragment;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.news.entity.NewsObject;

import java.util.ArrayList;

public interface NewsContract {
    interface View extends BaseView {
        void setNewList(ArrayList<NewsObject> newsObjects);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getNewsList(String newsFilter);
    }
}
