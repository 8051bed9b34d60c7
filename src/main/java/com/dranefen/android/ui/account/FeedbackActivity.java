/*
 * A screen for writing and sending feedback. While the input holds text, the right-hand text in
 * the title bar reads as a submit label. A tap sends the text through the presenter, and a reply
 * that carries data shows the server's message in a toast and clears the input.
 */
package com.dranefen.android.ui.account;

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

/**
 * ARouter opens this screen at this path.
 */
@Route(path = "/account/feedback")
public class FeedbackActivity extends BaseActivity<FeedbackContract.Presenter> implements FeedbackContract.View, View.OnClickListener {

    @BindView(R.id.tv_right)
    TextView mRightTv;

    @BindView(R.id.et_feedback)
    EditText mFeedbackEt;

    @Override
    protected BasePresenter getPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.feedback_layout;
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_feedback);

        mFeedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit label is shown only while the field is non-empty and is blanked when
                // it empties.
                if (!TextUtils.isEmpty(s)) {
                    mRightTv.setText(R.string.submit);
                } else {
                    mRightTv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRightTv.setOnClickListener(this);
    }

    @Override
    public void feedbackSubmit(FeedbackResponseBody responseBody) {
        // A null response or a reply without data leaves the typed text in place.
        if (null != responseBody && null != responseBody.data) {
            Toast.makeText(this, responseBody.data.feedbackResponseContent, Toast.LENGTH_LONG).show();
            mFeedbackEt.setText("");
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The text is sent exactly as typed, with no trimming or empty check here.
                mPresenter.submitFeedback(mFeedbackEt.getText().toString());
                break;
        }
    }


}
