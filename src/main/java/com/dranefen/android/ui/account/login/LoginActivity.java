/*
 * Login screen, reached through the /account/login route, that takes a phone number and password
 * or a QQ sign-in and hands them to LoginPresenter. Watchers on both fields keep the login button
 * enabled only while the account text has the expected length and a password is present. On
 * success the presenter calls onLoginResponse, which broadcasts the logged-in state and closes the
 * screen. The register and forgotten-password links open their routes and also finish this
 * activity.
 */
package com.dranefen.android.ui.account.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zalbenor.net.util.L;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.account.entity.QQInfo;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.account.widget.MobileDivideEditText;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.ui.account.broadcast.LoginBroadcastReceiver;

@Route(path = "/account/login")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener,TextWatcher {

    /**
     * Filled by ARouter from the loginName route parameter; when present it prefills the account
     * field and moves focus to the password.
     */
    @Autowired(name = "loginName")
    String mLoginName;

    @BindView(R.id.tv_right)
    TextView mRightTv;
    @BindView(R.id.et_account)
    EditText mAccountEt;
    @BindView(R.id.et_psw)
    EditText mAccountPsw;
    @BindView(R.id.btn_login)
    Button mLoginBtn;
    @BindView(R.id.tv_forget_psw)
    TextView mForgetTv;
    @BindView(R.id.iv_psw)
    ImageView mLookIv;

    /**
     * True while the password is shown in plain text; the field starts masked.
     */
    private boolean mIsLook = false;

    @Override
    protected BasePresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_login_layout;
    }

    @Override
    protected void initView() {
        setTitle("");
        mRightTv.setText("立即注册");
        mRightTv.setOnClickListener(this);

        // This activity is the password field's watcher, so afterTextChanged below reruns the
        // button check on each password edit.
        mAccountPsw.addTextChangedListener(this);

        mLoginBtn.setOnClickListener(this);
        mForgetTv.setOnClickListener(this);
        mLookIv.setOnClickListener(this);

        // The account field is wrapped by MobileDivideEditText, and its watcher reruns the same
        // check, so edits in either field update the button state.
        new MobileDivideEditText(mAccountEt).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkAccountAndPsw();
            }
        });

        // When a name was passed in, the cursor moves to the password field and the keyboard opens
        // there.
        if(!TextUtils.isEmpty(mLoginName)){
            mAccountEt.setText(mLoginName);
            mAccountPsw.requestFocus();
            UIUtil.showSoftInput(this,mAccountPsw);
        }
    }

    @Override
    public void onLoginResponse(UserObject userObject) {

        // Announces the login to receivers registered for this action, with STATE_LOGIN_IN in the
        // loginState extra.
        Intent intent = new Intent("com.dranefen.android.login");
        intent.putExtra("loginState", LoginBroadcastReceiver.STATE_LOGIN_IN);
        sendBroadcast(intent);

        finish();

        Toast.makeText(mContext,"登录成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_login:
                // Spaces are removed from the account text before it is sent, while the password
                // is sent exactly as typed.
                mPresenter.login(mAccountEt.getText().toString().replaceAll(" ",""),mAccountPsw.getText().toString());
                break;
            case R.id.iv_psw:
                // Shows the password while it is masked (mIsLook not set) and masks it otherwise,
                // then flips the flag for the next tap.
                if(!mIsLook){
                    mLookIv.setImageResource(R.drawable.icon_look_open);
                    mAccountPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    mLookIv.setImageResource(R.drawable.icon_look_close);
                    mAccountPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the password.
                mAccountPsw.setSelection(mAccountPsw.getText().length());
                mIsLook = !mIsLook;
                break;
            case R.id.tv_forget_psw:
                // Both links finish this screen after navigating, so pressing back from those
                // pages does not return here.
                ARouter.getInstance().build("/account/forgetPsw").navigation();
                finish();
                break;
            case R.id.tv_right:
                ARouter.getInstance().build("/account/register").navigation();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkAccountAndPsw();
    }

    private void checkAccountAndPsw(){
        // Counts the displayed account text, spaces included. For example, 13 characters with a
        // non-empty password enables the button; 12 or 14 characters, or an empty password,
        // disable it.
        if(mAccountEt.getText().toString().length() == 13 && !TextUtils.isEmpty(mAccountPsw.getText().toString())){
            mLoginBtn.setEnabled(true);
        }else {
            mLoginBtn.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_qq_login})
    void qqLogin(){
        // A new Tencent instance is created on each tap; login asks for the get_user_info scope
        // and reports to the listener below.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",mContext);
        mTencent.login(this, "get_user_info", new IUiListener() {
            @Override
            public void onComplete(Object o) {
                L.d("QQ登录");

                // The result object is turned into JSON with Gson and read back as QQInfo, whose
                // nameValuePairs carries openid and access_token. If that part is missing, the
                // error toast is shown instead.
                QQInfo qqInfo = new Gson().fromJson(new Gson().toJson(o),QQInfo.class);

                if(qqInfo != null && qqInfo.nameValuePairs != null ){
                    mPresenter.loginByQQ(qqInfo.nameValuePairs.openid,qqInfo.nameValuePairs.access_token);
                }else{
                    Toast.makeText(mContext,"QQ登录异常，请手机号登录",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(UiError uiError) {
                Toast.makeText(mContext,"QQ登录异常，请手机号登录",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
