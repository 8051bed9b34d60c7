/*
 * Fills a dialog from feed_back_dialog_layout. BaseDialog's constructor calls initViews, which
 * finds the title, description and two button views before this constructor sets the texts. The
 * setters change the right button's text and attach the click handlers. Neither button dismisses
 * the dialog unless its listener does.
 */
package com.dranefen.android.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dranefen.android.R;

/**
 * Prompt shown on leaving the app: a title, a description, a button to leave and one to go on.
 */
public class FeedBackDialog extends BaseDialog {

    private TextView mTitleTv;
    private TextView mDescTv;
    private TextView mSkipTv;
    private TextView mUpdateTv;

    public FeedBackDialog(Activity activity, String title, String desc) {
        super(activity);
        // These fields are already set here because super(activity) has run initViews.
        mTitleTv.setText(title);
        mDescTv.setText(desc);
    }

    @Override
    public int configLayoutId() {
        return R.layout.feed_back_dialog_layout;
    }

    @Override
    public void initViews() {
        mTitleTv = (TextView) findView(R.id.feed_back_title_tv);
        mDescTv = (TextView) findView(R.id.feed_back_desc_tv);
        mSkipTv = (TextView) findView(R.id.feed_back_skip_btn);
        mUpdateTv = (TextView) findView(R.id.feed_back_update_btn);
    }

    public void setUpdateBtnText(String text) {
        mUpdateTv.setText(text);
    }

    public void setSkipBtnListener(View.OnClickListener skipBtnListener) {
        mSkipTv.setOnClickListener(skipBtnListener);
    }

    /**
     * The new listener replaces any earlier one on that button.
     */
    public void setUpdateBtnListener(View.OnClickListener updateBtnListener) {
        mUpdateTv.setOnClickListener(updateBtnListener);
    }
}
