/*
 * Screen for editing the nickname. When the user is logged in, the field is prefilled from the
 * cached user. The update button is enabled only while the field is non-empty, and a tap sends the
 * text to the presenter. When the presenter reports success, the screen sends a login broadcast
 * with the logged-in state, returns RESULT_OK and finishes.
 */
package com.dranefen.android.ui.account.information.edit;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.broadcast.LoginBroadcastReceiver;

@Route(path = "/account/information/edit/userName")
public class EditUserNameActivity extends BaseActivity<EditUserInfoPresenter> implements EditUserInfoContract.View, View.OnClickListener {

    @BindView(R.id.et_nick_name)
    EditText mEditNickNameEt;

    @BindView(R.id.btn_update_nickname)
    Button mUpdateBtn;

    @Override
    protected BasePresenter getPresenter() {
        return new EditUserInfoPresenter();
    }

    @Override
    protected void initView() {
        setTitle("修改昵称");
        if (MemoryCatch.getInstance().isLogin()) {
            mEditNickNameEt.setText(MemoryCatch.getInstance().getUser().memberNickname);
            // Puts the cursor after the prefilled nickname so the user can type on from its end.
            mEditNickNameEt.setSelection(mEditNickNameEt.getText().length());
        }
        mUpdateBtn.setOnClickListener(this);
        mEditNickNameEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At 32 or more characters this only shows a warning toast. The text is not cut,
                // and the toast appears again on every further change.
                if (s.length() >= 32) {
                    Toast.makeText(mContext, "昵称最多只能设置32个字！！！", Toast.LENGTH_SHORT).show();
                }
                // An empty field disables the button. Text made only of spaces still counts as
                // non-empty and enables it.
                mUpdateBtn.setEnabled(!TextUtils.isEmpty(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void updateSuccess() {
        // The action string and the STATE_LOGIN_IN extra are the same ones used for login.
        // Receivers of this action therefore treat the nickname change as a logged-in state
        // update.
        Intent intent = new Intent("com.dranefen.android.login");
        intent.putExtra("loginState", LoginBroadcastReceiver.STATE_LOGIN_IN);
        sendBroadcast(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_information_edit_username_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update_nickname:
                // The text is sent exactly as typed, with no trimming or length check.
                mPresenter.updateUserInfo(mEditNickNameEt.getText().toString());
                break;
        }
    }
}
