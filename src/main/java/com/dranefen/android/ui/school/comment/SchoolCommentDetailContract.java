/*
 * Pairs an empty presenter base with a view interface for the comment detail screen.
 */
package com.dranefen.android.ui.school.comment;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface SchoolCommentDetailContract {

    abstract class Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
