/*
 * Binds LifeFragment's four views that have ids from the inflated root, after the base fragment's
 * views, and nulls them again in unbind. Only the two-argument constructor exists, so the caller
 * supplies the root view.
 */
package com.dranefen.android.ui.home.schoolmate;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;
import com.dranefen.android.view.refresh.RefreshLayout;

public class LifeFragment_ViewBinding extends BaseFragmentV4_ViewBinding {

    private LifeFragment target;

    @UiThread
    public LifeFragment_ViewBinding(LifeFragment target, View source) {
        // The base binding comes first; each lookup below throws if its id is missing or of
        // another type, and mSchoolmateHead is not looked up because the fragment builds it in
        // code.
        super(target, source);
        this.target = target;

        target.mSchoolmateCircle = Utils.findRequiredViewAsType(source, R.id.rv_schoolmate_circle,
                "field 'mSchoolmateCircle'", RecyclerView.class);
        target.mActionBarRl = Utils.findRequiredViewAsType(source, R.id.rl_action_bar,
                "field 'mActionBarRl'", RelativeLayout.class);
        target.mSendStateTv = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mSendStateTv'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSwipeRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        LifeFragment target = this.target;
        // Clearing the target first makes a second unbind throw instead of running twice; base
        // cleanup follows the field resets.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSchoolmateCircle = null;
        target.mActionBarRl = null;
        target.mSendStateTv = null;
        target.mSwipeRefreshLayout = null;

        super.unbind();
    }
}
