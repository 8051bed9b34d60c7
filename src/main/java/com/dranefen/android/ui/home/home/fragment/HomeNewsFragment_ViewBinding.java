/*
 * Binds HomeNewsFragment's refresh layout and news list from the inflated view by id, failing with
 * the quoted field name if either is missing or of the wrong type. unbind nulls both fields and
 * may run only once.
 */
package com.dranefen.android.ui.home.home.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;

public class HomeNewsFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private HomeNewsFragment target;

  @UiThread
  public HomeNewsFragment_ViewBinding(HomeNewsFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mNewsRv = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mNewsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeNewsFragment target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mNewsRv = null;

    super.unbind();
  }
}
