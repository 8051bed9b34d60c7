/*
 * Password screen for the /account/register/setPsw route, used for a new registration or, when
 * isForgetPsw is set, for setting a new password. Both password boxes use this activity as their
 * watcher, and every change re-runs checkPsw, which enables the button only when the first box is
 * non-empty and both boxes match. A click passes the mode flag, phone number, code and password to
 * the presenter. On its confirmation the screen finishes and opens the login route with the number
 * as loginName.
 */
package com.dranefen.android.ui.account.register;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.utils.JumpUrlUtils;

@Route(path = "/account/register/setPsw")
public class SetPswActivity extends BaseActivity<SetPswPresenter> implements SetPswContract.View,
        TextWatcher, View.OnClickListener {

    @BindView(R.id.et_psw_1)
    EditText mInputPsw1Et;
    @BindView(R.id.et_psw_2)
    EditText mInputPsw2Et;
    @BindView(R.id.btn_register)
    Button mRegisterBtn;

    /**
     * Keyed by the extra names given here; RegisterActivity sends phoneNumber, verificationCode
     * and verificationToken but not isForgetPsw, so that path keeps the default false.
     */
    @Autowired(name = "phoneNumber")
    String mPhoneNumber;
    @Autowired(name = "verificationCode")
    String verificationCode;
    @Autowired(name = "verificationToken")
    String verificationToken;
    @Autowired(name = "isForgetPsw")
    boolean isForgetPsw;

    @Override
    protected BasePresenter getPresenter() {
        return new SetPswPresenter();
    }

    @Override
    protected void initView() {
        // The title is empty; the button text set below is what tells the two modes apart.
        setTitle("");
        // Both boxes report to this activity, so editing either one re-checks the pair.
        mInputPsw1Et.addTextChangedListener(this);
        mInputPsw2Et.addTextChangedListener(this);
        mRegisterBtn.setOnClickListener(this);
        // 如果是忘记密码进入的，更换了文字内容即可
        mRegisterBtn.setText(getString(isForgetPsw ?
                R.string.account_register_set_new_psw : R.string.account_register_btn));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不做任何动作
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 不做任何动作
    }

    @Override
    public void afterTextChanged(Editable s) {
        checkPsw();
    }

    private void checkPsw() {
        // For example "" and "" disables the button, "abc" and "ab" disables it, and "abc" and
        // "abc" enables it; the second box needs no empty check because it must equal a non-empty
        // first box.
        if (!TextUtils.isEmpty(mInputPsw1Et.getText().toString())) {
            if (mInputPsw1Et.getText().toString().equals(mInputPsw2Et.getText().toString())) {
                mRegisterBtn.setEnabled(true);
            } else {
                mRegisterBtn.setEnabled(false);
            }
        } else {
            mRegisterBtn.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_set_psw;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                // Only the first box is read; the button is enabled only while both boxes match,
                // and the code is sent, not verificationToken.
                mPresenter.setPsw(isForgetPsw, mPhoneNumber, verificationCode, mInputPsw1Et.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void setPswConfirm() {
        // 跳转登录页
        finish();
        // finish only marks the activity to close, so the login jump still runs after it.
        JumpUrlUtils.createJump("/account/login")
                .with("loginName", mPhoneNumber)
                .start();
    }
}
