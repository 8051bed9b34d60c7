/*
 * Binds IntegralListActivity's three views from a view tree and clears them in unbind; no click
 * handlers are bound.
 */
package com.dranefen.android.ui.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

/**
 * 积分明细绑定
 */

public class IntegralListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private IntegralListActivity target;

    @UiThread
    public IntegralListActivity_ViewBinding(IntegralListActivity target) {
        // Uses the window decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralListActivity_ViewBinding(IntegralListActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing or the view is not the expected type.
        target.mSmartRefreshLayout= Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSmartRefreshLayout'",SmartRefreshLayout.class);
        target.mHistoryLv =  Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'mHistoryLv'", ListView.class);
        target.mResultLl =  Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'mResultLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        IntegralListActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSmartRefreshLayout = null;
        target.mHistoryLv = null;
        target.mResultLl = null;
        // Base bindings are released after this class's fields.
        super.unbind();
    }
}
