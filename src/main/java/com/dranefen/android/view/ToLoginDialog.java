/*
 * Shows a one-button dialog whose texts and button action are all given through setContent.
 * Closing it resets a shared login-dialog flag in MemoryCatch, so that flag tracks whether this
 * dialog is on screen.
 */
package com.dranefen.android.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;

public class ToLoginDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.tv_confirm)
    TextView mConfirmTv;

    public ToLoginDialog(Context context) {
        super(context);
    }

    @Override
    public int configLayoutId() {
        return R.layout.common_dialog_tips2_layout;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    /**
     * Requires the views to be bound by initViews first. It returns this for chaining. The
     * listener replaces any click action on the button, and a null listener leaves the button with
     * none.
     */
    public ToLoginDialog setContent(String title, String content, String btnTxt, View.OnClickListener listener) {
        mTitleTv.setText(title);
        mContentTv.setText(content);
        mConfirmTv.setText(btnTxt);
        mConfirmTv.setOnClickListener(listener);
        return this;
    }

    /**
     * The flag is cleared on every dismiss, whatever the reason it was closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        MemoryCatch.getInstance().setShowLoginDialog(false);
    }
}
