/*
 * Shows a full-width comment box pinned to the bottom of the screen. The box reads its target post
 * or comment from the launching Intent, turns the send label gray or black as the text becomes
 * empty or not, and hands the text to CommentWritePresenter when send is tapped. When the request
 * ends, the presenter calls commentFinished, and the activity returns RESULT_OK and closes,
 * whether the request succeeded or failed. The caller picks the target by putting a
 * SchoolmateCircle or a SchoolmateCircleComment extra in the Intent.
 */
package com.dranefen.android.ui.home.schoolmate.write;

import android.app.Activity;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircleComment;

import java.io.UnsupportedEncodingException;

/**
 * description 提交评论界面
 */
@Route(path = "/schoolmate/writerComment")
public class CommentWriterActivity extends BaseActivity<CommentWritePresenter>
    implements CommentWriterContract.View,View.OnClickListener,TextWatcher {

    @BindView(R.id.tv_send)
    TextView mSendTv;//发送按钮

    @BindView(R.id.et_comment)
    EditText mCommentWriterEt;//评论输入框

    private SchoolmateCircle mSchoolmateCircle;
    private SchoolmateCircleComment mSchoolmateCircleComment;

    @Override
    protected BasePresenter getPresenter() {
        return new CommentWritePresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.schoolmate_detail_comment_writer_layout;
    }

    @Override
    protected void initView() {
        initWindow();
        initData();
        mSendTv.setOnClickListener(this);
        mCommentWriterEt.addTextChangedListener(this);
    }

    private void initData() {
        // Either extra may be absent, which leaves its field null. When both are present, the
        // presenter uses the circle and ignores the comment.
        mSchoolmateCircle = (SchoolmateCircle) getIntent().getSerializableExtra("/schoolmate/circle");
        mSchoolmateCircleComment = (SchoolmateCircleComment) getIntent().getSerializableExtra("/schoolmate/circleComment");
    }

    /**
     * 初始化窗口-使弹框宽度铺满并置于底部，隐藏标题
     */
    private void initWindow() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        //获取窗口的decorView对象
        AppCompatTextView statusTv = (AppCompatTextView) getWindow().getDecorView().findViewById(R.id.title);
        // The lookup returns null when the decor view holds no view with that id, so the check
        // guards the hide.
        if (statusTv != null) {
            statusTv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                String comment = null;
                try {
                    // The text is encoded with the platform default charset and then decoded as
                    // UTF-8. If UTF-8 were unsupported, the exception is caught and no comment is
                    // submitted.
                    comment = new String(mCommentWriterEt.getText().toString().getBytes(), "utf-8");
                    mPresenter.submitComment(comment,mSchoolmateCircle,mSchoolmateCircleComment);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;

        }
    }


    @Override
    public void commentFinished() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text, for example after the last character is deleted, leaves the send label gray.
        // One or more characters turn it black.
        int color = R.color.indexTextGray;
        if (mCommentWriterEt.getText().toString().length() > 0) {
            color = R.color.text_color_black;
        }
        mSendTv.setTextColor(getResources().getColor(color));
    }
}
