/*
 * Declares the contract between the news list view and its presenter: the presenter fetches first
 * or next pages and sends likes, and the view receives each page and updated like counts.
 */
package com.dranefen.android.ui.home.home.fragment;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.entity.XiaoXinNews;
import com.dranefen.android.ui.home.entity.request.GetZanRequest;

import java.util.ArrayList;

public interface NewsContract {
    interface View extends BaseView {

        void setRecommend(boolean hasMore, boolean isLoadMoreAction, ArrayList<XiaoXinNews> menus);

        void zanResult(int position, int zanNum, boolean isZan);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMainNews(boolean isloadmore);

        public abstract void zan(GetZanRequest zanRequest);
    }
}
