/*
 * A ButterKnife binding that fills StatusView's two view fields from the inflated layout and nulls
 * them again in unbind.
 */
package com.dranefen.android.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.dranefen.android.R;

public class StatusView_ViewBinding implements Unbinder {
    private StatusView target;

    @UiThread
    public StatusView_ViewBinding(StatusView target, View source) {
        this.target = target;

        // Throws if either id is missing from the layout or has the wrong view type.
        target.mLoadingLl = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingLl'", LinearLayout.class);
        target.mLoadingAv = Utils.findRequiredViewAsType(source, R.id.av_loading, "field 'mLoadingAv'", AVLoadingIndicatorView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatusView target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoadingLl = null;
        target.mLoadingAv = null;
    }
}
