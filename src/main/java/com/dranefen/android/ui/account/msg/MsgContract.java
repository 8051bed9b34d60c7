/*
 * Pairs an empty message-screen view interface with an abstract presenter typed to that view.
 */
package com.dranefen.android.ui.account.msg;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface MsgContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
