/*
 * Binds ForwardFragment's three view fields to views found by id in the fragment's root view, and
 * sets them back to null on unbind. findRequiredViewAsType throws if a view is missing or has
 * another type, and the field name string is used in that error message.
 */
package com.dranefen.android.ui.home.schoolmate.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;

public class ForwardFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private ForwardFragment target;

  @UiThread
  public ForwardFragment_ViewBinding(ForwardFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mForwardLv = Utils.findRequiredViewAsType(source, R.id.lv_forward, "field 'mForwardLv'", RecyclerView.class);
    target.mNoResultLl = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'mNoResultLl'", LinearLayout.class);
    target.mNoResultTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mNoResultTipsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ForwardFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForwardLv = null;
    target.mNoResultLl = null;
    target.mNoResultTipsTv = null;

    // The base class's bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
