/*
 * Connects CashListActivity's three annotated fields to views in its layout and clears them again
 * in unbind; it binds no click handlers.
 */
package com.dranefen.android.ui.integral.cash;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class CashListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CashListActivity target;

  @UiThread
  public CashListActivity_ViewBinding(CashListActivity target) {
    // The one-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashListActivity_ViewBinding(CashListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required and fails at bind time if the id is missing or the view has another
    // type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mHistoryLv = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'mHistoryLv'", ListView.class);
    target.mResultLl = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'mResultLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CashListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mHistoryLv = null;
    target.mResultLl = null;

    // Base-class bindings are released after this class's own fields.
    super.unbind();
  }
}
