/*
 * Fills SettingActivity's six view fields by id from the source view so that initView and the
 * click handlers can use them. unbind sets them all back to null.
 */
package com.dranefen.android.ui.account;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // With no source view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mAboutUsTv = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'mAboutUsTv'", TextView.class);
        target.mAboutUsRl = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'mAboutUsRl'", RelativeLayout.class);
        target.mHasUpdateTv = Utils.findRequiredViewAsType(source, R.id.tv_has_update, "field 'mHasUpdateTv'", TextView.class);
        target.mCatchSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_catch_size, "field 'mCatchSizeTv'", TextView.class);
        target.mClearCatchRl = Utils.findRequiredViewAsType(source, R.id.rl_clear_catch, "field 'mClearCatchRl'", RelativeLayout.class);
        target.mPushSwitchCompat = Utils.findRequiredViewAsType(source, R.id.sc_push, "field 'mPushSwitchCompat'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // The target is cleared on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field is set to null so the binding no longer points at views of the closed
        // screen.
        target.mAboutUsTv = null;
        target.mAboutUsRl = null;
        target.mHasUpdateTv = null;
        target.mCatchSizeTv = null;
        target.mClearCatchRl = null;
        target.mPushSwitchCompat = null;

        super.unbind();
    }
}
