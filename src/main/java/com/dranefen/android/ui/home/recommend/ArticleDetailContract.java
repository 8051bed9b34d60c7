/*
 * Defines the contract between the article detail screen and its presenter: the presenter's four
 * requests take a news id, comment text or a like request, and results come back through the View
 * callbacks.
 */
package com.dranefen.android.ui.home.recommend;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.home.entity.NewsComment;
import com.dranefen.android.ui.home.entity.XiaoXinNews;
import com.dranefen.android.ui.home.entity.request.GetZanRequest;

import java.util.ArrayList;

public interface ArticleDetailContract {

    interface View extends BaseView {

        void setArticleDetail(XiaoXinNews xiaoXinNews);

        /**
         * The page comes back from the server together with the list, so the view can tell a first
         * page from a later one.
         */
        void setCommentList(Page page,ArrayList<NewsComment> newsComment);

        void commentResult(boolean b);

        /**
         * Carries the server's like count together with the like state that was requested.
         */
        void zanResult(int zanNumber,boolean isZan);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getArticleDetail(String newsId);

        public abstract void getCommentList(String newsId);

        public abstract void submitComment(String newsId,String commentContent);

        public abstract void zan(GetZanRequest zanRequest);
    }
}
