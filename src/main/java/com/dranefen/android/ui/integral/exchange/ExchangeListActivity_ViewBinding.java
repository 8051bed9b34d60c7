/*
 * Binds ExchangeListActivity's right-hand text view to mRightTv and clears it again. The
 * one-argument constructor binds against the window's decor view, and the two-argument one against
 * any given root.
 */
package com.dranefen.android.ui.integral.exchange;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class ExchangeListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ExchangeListActivity target;

    @UiThread
    public ExchangeListActivity_ViewBinding(ExchangeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeListActivity_ViewBinding(ExchangeListActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if tv_right is missing or is not a TextView.
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ExchangeListActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRightTv = null;

        super.unbind();
    }
}
