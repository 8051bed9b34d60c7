/*
 * Chat list screen that sets a string-resource title, inflates its layout and supplies a new
 * ChatListPresenter when the base activity asks for one.
 */
package com.dranefen.android.ui.account.msg.chat;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;

public class ChatListActivity extends BaseActivity<ChatListPresenter> implements ChatListContract.View {

    @Override
    protected BasePresenter getPresenter() {
        return new ChatListPresenter();
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_msg_chat_list_title);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_msg_chat_list_layout;
    }
}
