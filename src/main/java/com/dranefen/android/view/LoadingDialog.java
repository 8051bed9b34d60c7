/*
 * Shows a small, centred loading dialog with a progress indicator and a text line. Each
 * constructor sizes and centres the window, then sets the content view, binds the two views and
 * makes the dialog non-cancelable. The views are bound inside the constructor, so setContent works
 * as soon as the dialog exists, and returns the dialog so the call can be chained before show().
 */
package com.dranefen.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;
import com.dranefen.android.R;
import com.dranefen.android.utils.UIUtil;

public class LoadingDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in initView through LoadingDialog_ViewBinding, which throws if
     * the layout has no view with this id.
     */
    @BindView(R.id.pb_loading)
    AVLoadingIndicatorView mContentLoadingProgressBar;
    @BindView(R.id.tv_loading_context)
    TextView mLoadingTv;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setDialog();
        initView();
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setDialog();
        initView();
    }

    protected LoadingDialog(@NonNull Context context, boolean cancelable,
                            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setDialog();
        initView();
    }

    /**
     * Sizes the window to a 60 dp square in the screen centre. The attributes are changed and then
     * written back with setAttributes so the window picks them up.
     */
    private void setDialog() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = UIUtil.dip2px(getContext(), 60);
        params.height = UIUtil.dip2px(getContext(), 60);
        window.setAttributes(params);
    }
    /**
     * setContentView must come before bind, because the binding searches the decor view for the
     * layout's ids. With setCancelable(false), the back key does not close the dialog, so callers
     * must dismiss it themselves.
     */
    private void initView() {
        setContentView(R.layout.loading_layout);
        ButterKnife.bind(this);
        setCancelable(false);
    }

    /**
     * Sets the text under the indicator and returns this, so a call like new
     * LoadingDialog(ctx).setContent(text).show() works in one line.
     */
    public LoadingDialog setContent(String content){
        mLoadingTv.setText(content);
        return  this;
    }

}
