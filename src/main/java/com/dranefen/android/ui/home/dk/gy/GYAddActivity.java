/*
 * Lets the user type a short text and send it through GYAddPresenter. A text watcher keeps the
 * length tip and the submit label in step with the input. A tap on tv_right passes the current
 * text to the presenter. feedbackSubmit toasts the server's reply and empties the input.
 */
package com.dranefen.android.ui.home.dk.gy;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.account.entity.response.FeedbackResponseBody;

@Route(path = "/dk/add")
public class GYAddActivity extends BaseActivity<GYAddContract.Presenter> implements GYAddContract.View, View.OnClickListener {

    /**
     * A soft limit counted in characters. Longer input is still accepted, but the tip shows the
     * excess: 40 characters shows 5.
     */
    private static final int EDIT_GY_LIMIT = 35;

    @BindView(R.id.tv_right)
    TextView mRightTv;
    @BindView(R.id.et_feedback)
    EditText mFeedbackEt;
    @BindView(R.id.tv_edit_tips)
    TextView mEditTipsTv;

    @Override
    protected BasePresenter getPresenter() {
        return new GYAddPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dk_gy_add_layout;
    }

    @Override
    protected void initView() {
        setTitle("格言投稿");
        mFeedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box hides the tip and sets the submit label to an empty string, so the
                // label only shows while there is text.
                if (!TextUtils.isEmpty(s)) {
                    // length() counts UTF-16 chars, so a character outside the basic plane counts
                    // as two toward the limit.
                    if (s.toString().length() > EDIT_GY_LIMIT) {
                        mEditTipsTv.setVisibility(View.VISIBLE);
                        mEditTipsTv.setText("超出" + (s.toString().length() - EDIT_GY_LIMIT) + "个字");
                    } else {
                        mEditTipsTv.setVisibility(View.GONE);
                    }
                    mRightTv.setText(R.string.gy_submit);
                } else {
                    mRightTv.setText("");
                    mEditTipsTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRightTv.setOnClickListener(this);

    }

    @Override
    public void feedbackSubmit(FeedbackResponseBody bean) {
        // A missing body or data leaves the typed text in place.
        if (bean == null || bean.data == null) return;
        Toast.makeText(this, bean.data.feedbackResponseContent,Toast.LENGTH_LONG).show();
        mFeedbackEt.setText("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Sends the full text, including any part past EDIT_GY_LIMIT.
                mPresenter.submitFeedback(mFeedbackEt.getText().toString());
                break;
        }
    }
}
