package com.dranefen.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dranefen.android.R;

/**
 * Dialog whose constructor sets the layout from configLayoutId() and then calls initViews(), so
 * the views are ready as soon as the dialog is built.
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        setContentView(configLayoutId());
        initViews();
    }

    public abstract int configLayoutId();

    public abstract void initViews();

    public View findView(int id) {
        return findViewById(id);
    }

    /**
     * 窗口动画，0为无动画
     */
    public void setAnimation(int animationStyle) {
        getWindow().setWindowAnimations(animationStyle);
    }
}
