/*
 * Runs the first steps of a password reset: the user types a phone number, requests a code by text
 * message, fills four code boxes and confirms them through ForgetPswPresenter. The send link is
 * enabled only while the field's text is 13 characters long. Once the presenter reports the code
 * was sent, the number field locks and the code row and confirm button appear. Code boxes move
 * focus forward on input and back when cleared, and a confirmed code opens the set-password screen
 * with the reset flag before this screen closes.
 */
package com.dranefen.android.ui.account.forget;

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

@Route(path = "/account/forgetPsw")
public class ForgetPswActivity extends BaseActivity<ForgetPswPresenter> implements ForgetPswContract.View, View.OnClickListener{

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
    @BindView(R.id.et_verification_code_1)
    EditText mVerificationCodeEt1;
    @BindView(R.id.et_verification_code_2)
    EditText mVerificationCodeEt2;
    @BindView(R.id.et_verification_code_3)
    EditText mVerificationCodeEt3;
    @BindView(R.id.et_verification_code_4)
    EditText mVerificationCodeEt4;

    private MobileDivideEditText mMobileDivideEditText;
    private EditText[] mVerificationCodes;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_forget_psw_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new ForgetPswPresenter();
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_forget_psw);

        // Built before setVerificationListener, which indexes it; position i holds the i-th code
        // box, and focus moves along this order.
        mVerificationCodes = new EditText[]{mVerificationCodeEt1, mVerificationCodeEt2, mVerificationCodeEt3, mVerificationCodeEt4};
        mSendMsgTv.setOnClickListener(this);
        mRegisterBtn.setOnClickListener(this);

        initRegisterEt();
        setVerificationListener();
    }

    private void initRegisterEt() {
        mRegisterEt.requestFocus();
        mMobileDivideEditText = new MobileDivideEditText(mRegisterEt);
        mMobileDivideEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count includes the spaces that onClick strips before sending; any other
                // length disables the send link.
                if (s.toString().length() == 13) {
                    mSendMsgTv.setTextColor(getResources().getColor(R.color.blue));
                    mSendMsgTv.setEnabled(true);
                } else {
                    mSendMsgTv.setTextColor(getResources().getColor(R.color.text_color_black_hint));
                    mSendMsgTv.setEnabled(false);
                }
            }
        });
        UIUtil.showSoftInput(this, mRegisterEt);
    }

    private void setVerificationListener() {
        for (int i = 0; i < mVerificationCodes.length; i++) {
            // Copied into a per-iteration local so each anonymous watcher captures its own box
            // index.
            int finalI = i;
            mVerificationCodes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        // Clearing a box moves focus one box back; clearing box 0 or box 1 lands
                        // on box 0.
                        if (finalI - 1 > 0) {
                            mVerificationCodes[finalI - 1].requestFocus();
                        } else {
                            mVerificationCodes[0].requestFocus();
                        }
                    } else {
                        // Typing in the last box keeps focus there; any other box passes focus to
                        // the next one.
                        if (finalI != mVerificationCodes.length - 1) {
                            mVerificationCodes[finalI + 1].requestFocus();
                        }
                    }
                    checkRegisterBtn();
                }
            });
        }
    }

    /**
     * Enables the button only when no box is empty, so a single empty box disables it; it is
     * rechecked after every change.
     */
    private void checkRegisterBtn() {
        boolean isCanClick = true;
        for (EditText editText : mVerificationCodes) {
            if (TextUtils.isEmpty(editText.getText().toString())) {
                isCanClick = false;
            }
        }
        mRegisterBtn.setEnabled(isCanClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                String verification1 = mVerificationCodeEt1.getText().toString();
                String verification2 = mVerificationCodeEt2.getText().toString();
                String verification3 = mVerificationCodeEt3.getText().toString();
                String verification4 = mVerificationCodeEt4.getText().toString();
                // Joins the four boxes in order into one code, so "1", "2", "3", "4" gives "1234".
                mPresenter.confirmVerificationCode(verification1 + verification2 + verification3 + verification4);
                break;
            case R.id.tv_send_msg:
                // Spaces are removed so the presenter receives the bare number, e.g. "138 1234
                // 5678" becomes "13812345678".
                String phoneNumber = mRegisterEt.getText().toString().replaceAll(" ","");
                mPresenter.sendMsg(phoneNumber);
                break;
        }
    }

    @Override
    public void onMsgSendResponse() {
        // Runs only after the presenter sees response code 0; it reveals the code row and locks
        // the number so it cannot change between sending and confirming.
        mRegisterBtn.setVisibility(View.VISIBLE);
        mVerificationCodeLl.setVisibility(View.VISIBLE);
        mSendMsgTv.setText("验证码已发送");
        mSendMsgTv.setEnabled(false);
        mInputPhoneNumberRl.setAlpha(0.6F);
        mRegisterEt.setEnabled(false);
        UIUtil.showSoftInput(this, mVerificationCodes[0]);
        mVerificationCodes[0].requestFocus();
    }

    @Override
    public void onConfirmVerification() {
        // Passes the number re-read from the locked field, and passes the presenter's
        // mVerificationToken, which holds the entered code, under both verificationCode and
        // verificationToken.
        JumpUrlUtils.createJump("/account/register/setPsw")
                .with("phoneNumber", mRegisterEt.getText().toString().replaceAll(" ", ""))
                .with("verificationCode", mPresenter.mVerificationToken)
                .with("verificationToken", mPresenter.mVerificationToken)
                .with("isForgetPsw", true)
                .start();

        // Finished so that going back from the set-password screen skips this one.
        finish();
    }
}
