/*
 * Pairs an empty chat-list view interface with an abstract presenter typed to that view.
 */
package com.dranefen.android.ui.account.msg.chat;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface ChatListContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
