/*
 * Shows a full-width comment box docked to the bottom of the screen and returns the typed text to
 * the calling activity. Tapping send finishes the screen with RESULT_OK and the text under
 * RESULT_MSG, or with RESULT_CANCELED if the box is empty. As the text changes, the send label
 * turns black when there is input and grey when there is none.
 */
package com.dranefen.android.common.write;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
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

import java.io.UnsupportedEncodingException;

@Route(path = "/common/writer")
public class WriteActivity extends BaseActivity<WritePresenter> implements WriteContract.View, View.OnClickListener, TextWatcher {

	/**
	 * Intent extra key under which the sent text goes back to the caller.
	 */
	public static final String RESULT_MSG = "resultMsg";

	@BindView(R.id.et_comment)
	EditText mCommentWriterEt;
	@BindView(R.id.tv_send)
	TextView mSendTv;

	@Override
	public boolean isSupportSwipeBack() {
		return false;
	}

	@Override
	protected BasePresenter getPresenter() {
		return new WritePresenter();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.schoolmate_detail_comment_writer_layout;
	}

	@Override
	protected void initView() {
		initWindow();
		mSendTv.setOnClickListener(this);
		mCommentWriterEt.addTextChangedListener(this);
	}

	private void initWindow() {
		// Full width and content height, anchored to the bottom edge, so the window shows as a
		// bottom panel rather than at its default size and position.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		getWindow().setGravity(Gravity.BOTTOM);
		// The decor may or may not contain a view with the id title, so it is hidden only when the
		// lookup finds one.
		AppCompatTextView titleView = getWindow().getDecorView().findViewById(R.id.title);
		if (titleView != null) {
			titleView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_send:
				// TextUtils.isEmpty checks only for null or zero length, so whitespace counts as
				// input; for example, a single space is sent back with RESULT_OK.
				if (!TextUtils.isEmpty(mCommentWriterEt.getText().toString())) {
					Intent intent = new Intent();
					try {
						// Encodes with the platform default charset and decodes as UTF-8;
						// Android's default is UTF-8, so the text comes through unchanged. If the
						// charset lookup failed, the extra would be skipped but RESULT_OK would
						// still be set.
						intent.putExtra(RESULT_MSG, new String(mCommentWriterEt.getText().toString().getBytes(), "utf-8"));
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					setResult(RESULT_OK, intent);
				} else {
					setResult(RESULT_CANCELED);
				}
				// finish runs on both branches, so the caller always receives the result set just
				// above.
				finish();
				break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		// These are colour resource ids, resolved through getResources below. Typing one character
		// picks black, and deleting back to zero characters picks grey.
		int color = R.color.indexTextGray;
		if (mCommentWriterEt.getText().toString().length() > 0) {
			color = R.color.text_color_black;
		}
		mSendTv.setTextColor(getResources().getColor(color));
	}
}
