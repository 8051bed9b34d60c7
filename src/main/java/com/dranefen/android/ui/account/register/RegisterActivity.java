/*
 * Registration screen that takes a phone number, asks the presenter to send a code, then reads the
 * code from four boxes and asks the presenter to check it. The phone box is wrapped in a
 * MobileDivideEditText whose watcher enables the send link only at 13 characters. A successful
 * send reveals the code boxes and register button and locks the phone box. Each code box moves
 * focus as it fills or empties and re-checks whether all four are filled. When the code is
 * accepted, the screen opens the set-password route with the number and code, then finishes.
 */
package com.dranefen.android.ui.account.register;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.account.widget.MobileDivideEditText;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.UIUtil;

@Route(path = "/account/register")
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {
    @BindView(R.id.rl_input_phone_number)
    RelativeLayout mInputPhoneNumberRl;
    @BindView(R.id.et_register)
    EditText mRegisterEt;
    @BindView(R.id.tv_send_msg)
    TextView mSendMsgTv;
    @BindView(R.id.ll_verification_code)
    LinearLayout mVerificationCodeLl;
    @BindView(R.id.btn_register)
    Button mRegisterBtn;
    /**
     * Wrapper around mRegisterEt, created in initRegisterEt; it has no view binding, so it stays
     * null until initView runs.
     */
    private MobileDivideEditText mMobileDivideEditText;
    @BindView(R.id.et_verification_code_1)
    EditText mVerificationCodeEt1;
    @BindView(R.id.et_verification_code_2)
    EditText mVerificationCodeEt2;
    @BindView(R.id.et_verification_code_3)
    EditText mVerificationCodeEt3;
    @BindView(R.id.et_verification_code_4)
    EditText mVerificationCodeEt4;

    /**
     * The four code boxes in screen order; setVerificationListener moves focus by index, so this
     * order must match the layout.
     */
    private EditText[] mVerificationCodes;

    @Override
    protected BasePresenter getPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_register);
        // Built in initView after the bound fields are filled; a field initializer would run
        // during construction, before binding, and capture four nulls.
        mVerificationCodes = new EditText[]{
                mVerificationCodeEt1,
                mVerificationCodeEt2,
                mVerificationCodeEt3,
                mVerificationCodeEt4
        };

        // Both targets share onClick, which picks the action by view id.
        mSendMsgTv.setOnClickListener(this);
        mRegisterBtn.setOnClickListener(this);
        initRegisterEt();
        setVerificationListener();
    }

    /**
     * 初始化输入手机号码输入框
     */
    private void initRegisterEt() {
        mRegisterEt.requestFocus();
        mMobileDivideEditText = new MobileDivideEditText(mRegisterEt);
        mMobileDivideEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不做处理
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 不做处理
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the displayed text including spaces, so only exactly 13 characters
                // enables the link; 12 or 14 characters grey it and disable it, which stops a
                // click on a partial or overlong number.
                if (s.toString().length() == 13) {
                    // 11位数字加空格2位
                    mSendMsgTv.setTextColor(RegisterActivity.this.getResources().getColor(R.color.blue));
                    mSendMsgTv.setEnabled(true);
                } else {
                    mSendMsgTv.setTextColor(RegisterActivity.this.getResources().getColor(R.color.text_color_black_hint));
                    mSendMsgTv.setEnabled(false);
                }
            }
        });
        // Opens the keyboard on the phone box straight away, after focus was requested at the top
        // of this method.
        UIUtil.showSoftInput(this, mRegisterEt);
    }

    /**
     * 设置验证码的输入监听，输入后自动跳到下一格，删除后回到上一格
     */
    private void setVerificationListener() {
        for (int i = 0; i < mVerificationCodes.length; i++) {
            // Final copy of the loop index so each anonymous watcher keeps its own box position.
            final int finalI = i;
            mVerificationCodes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // 不处理
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 不处理
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied box sends focus back one place: box 2 goes to 1, box 1 reaches 0
                    // through the else branch, and box 0 stays on itself.
                    if (TextUtils.isEmpty(s.toString())) {
                        if ((finalI - 1) > 0) {
                            mVerificationCodes[finalI - 1].requestFocus();
                        } else {
                            mVerificationCodes[0].requestFocus();
                        }
                    } else if (finalI != mVerificationCodes.length - 1) {
                        mVerificationCodes[finalI + 1].requestFocus();
                    }
                    // Runs on every change, so clearing a box disables the button again.
                    checkRegisterBtn();
                }
            });
        }
    }

    /**
     * 检查验证码，全部填写后注册按钮才可用
     */
    private void checkRegisterBtn() {
        // Any blank box leaves enable false; for example boxes "1", "2", "", "4" keep the button
        // disabled.
        boolean enable = true;
        for (EditText item : mVerificationCodes) {
            if (TextUtils.isEmpty(item.getText().toString())) {
                enable = false;
            }
        }
        mRegisterBtn.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_msg:
                // Removes the spaces shown in the box, so a 13-character display with two spaces
                // becomes the 11-digit number sent.
                String mobilePhoneNumber = mRegisterEt.getText().toString().replaceAll(" ", "");
                mPresenter.sendMsg(mobilePhoneNumber);
                break;
            case R.id.btn_register:
                // Joins the four boxes in order, e.g. "1", "2", "3", "4" gives "1234"; the button
                // is only enabled while none of them is empty.
                String verificationCode1 = mVerificationCodeEt1.getText().toString();
                String verificationCode2 = mVerificationCodeEt2.getText().toString();
                String verificationCode3 = mVerificationCodeEt3.getText().toString();
                String verificationCode4 = mVerificationCodeEt4.getText().toString();
                mPresenter.confirmVerificationCode(verificationCode1 + verificationCode2 + verificationCode3 + verificationCode4);
                break;
        }
    }

    @Override
    public void onMsgSendResponse() {
        // The presenter calls this only when the send response has code 0.
        mRegisterBtn.setVisibility(View.VISIBLE);
        mVerificationCodeLl.setVisibility(View.VISIBLE);

        mSendMsgTv.setText("验证码已发送");
        // Disabling the link here and the phone box below keeps the number fixed, since the
        // presenter checks the code against the number saved at send time.
        mSendMsgTv.setEnabled(false);

        mInputPhoneNumberRl.setAlpha(0.6f);
        mRegisterEt.setEnabled(false);

        // 手动让软键盘弹出
        UIUtil.showSoftInput(this, mVerificationCodes[0]);
        // Focus starts at box 0 so typed digits run the forward focus chain from the first box.
        mVerificationCodes[0].requestFocus();
    }

    /**
     * Runs after the server accepts the code; the number is re-read without spaces, and the code
     * the presenter saved goes out under both extra names that SetPswActivity reads.
     */
    @Override
    public void onConfirmVerification() {
        // 跳转到设置密码页面
        JumpUrlUtils.createJump("/account/register/setPsw")
                .with("phoneNumber", mRegisterEt.getText().toString().replaceAll(" ", ""))
                .with("verificationCode", mPresenter.mVerificationToken)
                .with("verificationToken", mPresenter.mVerificationToken)
                .start();
        // Removes the register screen, so going back from the password screen does not return
        // here.
        finish();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_register_layout;
    }
}
