/*
 * Finds the fragment's refresh layout and list view in the inflated view, assigns them to its
 * fields, and clears those fields on unbind. Binding fails at once if either id is missing or has
 * another type. Unbind may run only once per binding and throws on a second call.
 */
package com.dranefen.android.ui.news.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;
import com.dranefen.android.view.refresh.RefreshLayout;

public class NewsFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mNewsRv = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mNewsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mNewsRv = null;

    super.unbind();
  }
}
