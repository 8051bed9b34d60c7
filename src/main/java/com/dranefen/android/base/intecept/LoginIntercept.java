/*
 * A network intercept that treats response code 1004 as an expired login and otherwise defers to
 * the base rule. When it intercepts, handle clears the stored session, broadcasts a logout state,
 * and shows a single dialog that sends the user to the login page. The dialog is built once per
 * interceptor, and a shared flag in MemoryCatch keeps it from being shown again.
 */
package com.dranefen.android.base.intecept;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zalbenor.net.callback.CommonIntercept;
import com.zalbenor.net.util.Response;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.view.ToLoginDialog;
import com.dranefen.android.ui.account.broadcast.LoginBroadcastReceiver;

/**
 * @Description: 用户登录过期处理程序
 */
public class LoginIntercept extends CommonIntercept {
    /**
     * Compared against response.code; a match intercepts regardless of what the base class
     * decides.
     */
    private static final int TOKEN_INVALID = 1004;
    private Context mContext;
    private ToLoginDialog mToLoginDialog;

    public LoginIntercept(Context context) {
        mContext = context;
    }

    @Override
    public boolean isIntercept(com.zalbenor.net.util.Response response) {
        if (response.code == TOKEN_INVALID) {
            return true;
        }
        return super.isIntercept(response);
    }

    @Override
    public void handle() {
        // Clears the token and sets an empty UserObject instead of null. It then broadcasts
        // loginState 0 on "com.dranefen.android.login".
        MemoryCatch.getInstance().setToken(null);
        MemoryCatch.getInstance().setUser(new UserObject());
        //发送一个广播
        Intent loginIntent = new Intent("com.dranefen.android.login");
        loginIntent.putExtra("loginState", LoginBroadcastReceiver.STATE_LOGIN_OUT);
        mContext.sendBroadcast(loginIntent);
        Log.d("登录失效", "登录失效");
        // Built lazily on the first expiry and reused for later ones by this interceptor instance.
        if (mToLoginDialog == null) {
            mToLoginDialog = new ToLoginDialog(mContext);
            mToLoginDialog.setContent("登录失效", "登录超过有效期，请重新登录", "去登陆", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the login route first, then closes the dialog.
                    JumpUrlUtils.createJump("/account/login").start();
                    mToLoginDialog.dismiss();
                }
            });
        }
        // Both checks must pass: this dialog is not already showing, and the shared MemoryCatch
        // flag is still false. The flag is set before show and is not cleared in this class, so
        // while it stays true, later expiries skip the dialog, even from other interceptor
        // instances.
        if (!mToLoginDialog.isShowing() && !MemoryCatch.getInstance().isShowLoginDialog()) {
            MemoryCatch.getInstance().setShowLoginDialog(true);
            mToLoginDialog.show();
        }


    }
}
