/*
 * Turns a broadcast carrying an integer login state into a call on the LoginInterface passed to
 * the constructor: state 1 calls login and state 0 calls logout.
 */
package com.dranefen.android.ui.account.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LoginBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.dranefen.android.login";

    public final static String LOGIN_STATE = "loginState";
    public static final int STATE_LOGIN_OUT = 0;
    public static final int STATE_LOGIN_IN = 1;

    private LoginInterface mLoginInterface;

    private static final String TAG = "com.dranefen.android.ui.account.broadcast.LoginBroadcastReceiver";

    public LoginBroadcastReceiver(LoginInterface mLoginInterface) {
        this.mLoginInterface = mLoginInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as STATE_LOGIN_OUT and so triggers logout; values other than 0 and
        // 1 match no case and do nothing.
        int loginState = intent.getIntExtra(LOGIN_STATE, STATE_LOGIN_OUT);
        switch (loginState) {
            case STATE_LOGIN_IN:
                mLoginInterface.login();
                break;
            case STATE_LOGIN_OUT:
                mLoginInterface.logout();
                break;
        }

    }

    public interface LoginInterface {
        void login();
        void logout();
    }
}
