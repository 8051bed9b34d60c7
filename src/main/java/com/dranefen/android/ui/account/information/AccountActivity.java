/*
 * Shows the signed-in user's account details (nickname, signature, head image) read from
 * MemoryCatch, opens the sign and nickname edit screens through ARouter, and handles sign-out.
 * initView registers a receiver for the "com.dranefen.android.login" action whose login callback
 * reloads the fields, and onDestroy unregisters it. Sign-out clears the stored user, broadcasts
 * that same action with a logged-out state, then finishes the activity.
 */
package com.dranefen.android.ui.account.information;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.broadcast.LoginBroadcastReceiver;
import com.dranefen.android.view.RoundedImageView;

@Route(path = "/account/information")
public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountContract.View, View.OnClickListener{

    @BindView(R.id.iv_head)
    RoundedImageView mHeadIv;
    @BindView(R.id.ll_nickname)
    LinearLayout mNickNameLl;
    @BindView(R.id.tv_nickname)
    TextView mNickNameTv;
    @BindView(R.id.tv_sex)
    TextView mSexTv;
    @BindView(R.id.tv_address)
    TextView mAddressTv;
    @BindView(R.id.tv_sign)
    TextView mSignTv;
    @BindView(R.id.tv_out_login)
    TextView mOutLoginTv;

    /**
     * Request code sent with the nickname edit navigation so that screen's result can be told
     * apart; onActivityResult currently passes every result straight to super.
     */
    private static final int REQUEST_SET_NAME = 1001;

    /**
     * Created with the activity, so it exists before initView registers it; only the login
     * callback acts, refreshing the displayed user fields.
     */
    LoginBroadcastReceiver mLoginBroadcastReceiver = new LoginBroadcastReceiver(new LoginBroadcastReceiver.LoginInterface() {
        @Override
        public void login() {
            setUserInfo();
        }

        @Override
        public void logout() {

        }
    });

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_information_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new AccountPresenter();
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_information_title);
        // The action must match the one sent on sign-out in onClick, so this screen also receives
        // its own sign-out broadcast.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dranefen.android.login");
        registerReceiver(mLoginBroadcastReceiver, intentFilter);
        // Fills the fields now, because the receiver only reacts to broadcasts sent after
        // registration.
        setUserInfo();

        mOutLoginTv.setOnClickListener(this);

    }

    /**
     * Does nothing when no user is logged in, so the fields keep their layout defaults and the
     * nickname row gets no click listener. Sex and address are never filled here.
     */
    private void setUserInfo(){
        if(MemoryCatch.getInstance().isLogin()){
            mNickNameTv.setText(MemoryCatch.getInstance().getUser().memberNickname);
            mNickNameLl.setOnClickListener(this);
            mSignTv.setText(MemoryCatch.getInstance().getUser().signature);
            Glide.with(this).load(MemoryCatch.getInstance().getUser().memberHeadImgUrl).into(mHeadIv);
        }
    }

    @OnClick(R.id.ll_sign)
    void goEditSign(){
        ARouter.getInstance().build("/account/information/edit/sign").navigation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_nickname:
                // Passing the activity and request code starts the target for a result instead of
                // a plain launch.
                ARouter.getInstance().build("/account/information/edit/userName").navigation(this, REQUEST_SET_NAME);
                break;
            case R.id.tv_out_login:
                // The user is cleared before the broadcast so any receiver that reads MemoryCatch
                // already sees the logged-out state.
                MemoryCatch.getInstance().setUser(null);
                Intent intent = new Intent("com.dranefen.android.login");
                intent.putExtra("loginState", LoginBroadcastReceiver.STATE_LOGIN_OUT);
                sendBroadcast(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mLoginBroadcastReceiver != null){
            unregisterReceiver(mLoginBroadcastReceiver);
        }
    }
}
