/*
 * Pairs the rule detail screen's view and presenter types. Both are empty, so they only fix the
 * generic link between them.
 */
package com.dranefen.android.ui.school.rule;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface SchoolRuleDetailContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

    }

}
