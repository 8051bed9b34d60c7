/*
 * Chat screen that inflates its layout, sets a fixed literal title and hands the base activity a
 * new ConversationPresenter when asked for one.
 */
package com.dranefen.android.ui.account.msg;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;

public class ConversationActivity extends BaseActivity<ConversationContract.Presenter> implements
        ConversationContract.View {

    @Override
    protected BasePresenter getPresenter() {
        return new ConversationPresenter();
    }

    @Override
    protected void initView() {
        setTitle("聊天界面");
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_msg_conversation_layout;
    }
}
