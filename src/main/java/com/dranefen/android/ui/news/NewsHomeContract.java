/*
 * Links the news screen's view and presenter. The presenter's getNewsMenu returns its result by
 * calling View.setMenuList, not by returning a value.
 */
package com.dranefen.android.ui.news;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.news.entity.NewsMenuObject;

import java.util.ArrayList;

public interface NewsHomeContract {
    interface View extends BaseView {
        void setMenuList(ArrayList<NewsMenuObject> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Package-private, so only classes in this package can call it.
         */
        abstract void getNewsMenu();
    }
}
