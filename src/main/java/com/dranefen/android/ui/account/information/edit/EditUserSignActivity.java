/*
 * Screen for setting the signature. When the user is logged in, the field is prefilled from the
 * cached user. A tip line shows how many characters remain out of 200, and the button is enabled
 * only for non-empty text. A tap sends the text to the presenter. On success, the screen sends a
 * login broadcast with the logged-in state, returns RESULT_OK and finishes.
 */
package com.dranefen.android.ui.account.information.edit;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.broadcast.LoginBroadcastReceiver;

@Route(path = "/account/information/edit/sign")
public class EditUserSignActivity extends BaseActivity<EditUserInfoPresenter> implements EditUserInfoContract.View, View.OnClickListener {

    @BindView(R.id.et_sign)
    EditText mEditSignEt;

    @BindView(R.id.btn_update_sign)
    Button mUpdateBtn;

    @BindView(R.id.tv_tips)
    TextView mTipsTv;

    @Override
    protected BasePresenter getPresenter() {
        return new EditUserInfoPresenter();
    }

    @Override
    protected void initView() {
        setTitle("设置个性签名");
        if (MemoryCatch.getInstance().isLogin()) {
            mEditSignEt.setText(MemoryCatch.getInstance().getUser().signature);
            // Puts the cursor after the prefilled signature.
            mEditSignEt.setSelection(mEditSignEt.getText().length());
        }
        mUpdateBtn.setOnClickListener(this);
        mEditSignEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tip is recomputed on each change. For example, 150 characters show 200 - 150
                // = 50 remaining. At 200 or more, the limit message is shown instead, but the text
                // is not cut.
                if (s.length() >= 200) {
                    mTipsTv.setText("签名最多只能设置200个字！！！");
                } else {
                    mTipsTv.setText("还能写" + (200 - s.length()) + "个字");
                }
                // As on the nickname screen, only an empty field disables the button.
                mUpdateBtn.setEnabled(!TextUtils.isEmpty(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void updateSuccess() {
        // Sends the same login action and state extra as the nickname screen after a successful
        // signature update.
        Intent intent = new Intent("com.dranefen.android.login");
        intent.putExtra("loginState", LoginBroadcastReceiver.STATE_LOGIN_IN);
        sendBroadcast(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_information_edit_user_sign_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update_sign:
                // The text is sent as typed, so text longer than 200 characters can still be
                // submitted.
                mPresenter.updateUserSign(mEditSignEt.getText().toString());
                break;
        }
    }
}
