/*
 * Pairs the comment screen's view, which needs only a commentFinished callback so it can close,
 * with an abstract presenter. The presenter's submitComment takes the text plus either a circle
 * post or a comment as the target.
 */
package com.dranefen.android.ui.home.schoolmate.write;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircleComment;

/**
 * description 提交评论的契约类
 */

public interface CommentWriterContract {

    interface View extends BaseView {

        void commentFinished();

    }

    abstract class Presenter extends BasePresenter<View>{

        /**
         * 提交评论
         */
        abstract void submitComment(String comment, SchoolmateCircle schoolmateCircle, SchoolmateCircleComment schoolmateCircleComment);

    }


}
