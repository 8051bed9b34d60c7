/*
 * Message screen registered with ARouter under /account/msg; it sets a string-resource title,
 * inflates its layout and supplies a new MsgPresenter, while a static helper opens this same route
 * from any context.
 */
package com.dranefen.android.ui.account.msg;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/account/msg")
public class MsgActivity extends BaseActivity<MsgPresenter> implements MsgContract.View {
    @Override
    protected BasePresenter getPresenter() {
        return new MsgPresenter();
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_msg_title);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_msg_layout;
    }

    public static void startConversation(Context context) {
        Map<String, String> params = new HashMap<>();
        // The path built here must equal the @Route value on this class for ARouter to resolve
        // this activity as the target.
        ARouter.getInstance().build("/account/msg").navigation(context);
    }
}
