/*
 * Contract between the comment list screen and its presenter: the presenter loads a circle's
 * comments and passes the list back to the view.
 */
package com.dranefen.android.ui.home.schoolmate.fragment;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircleComment;

import java.util.ArrayList;

public interface CommentContract {

    interface View extends BaseView {

        /**
         * When cutScreen is true, the view scrolls its host screen down after it shows the list.
         */
        void setSchoolmateComment(ArrayList<SchoolmateCircleComment> schoolmateComments, boolean cutScreen);

    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void getCommentList(SchoolmateCircle schoolmateCircle);

        abstract void cleanPages();

    }
}
