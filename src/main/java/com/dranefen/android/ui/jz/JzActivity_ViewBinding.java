/*
 * Binds JzActivity's RecyclerView and text view from the given root, and sends clicks on rv_zfb
 * and rv_wx to startZfb and startWx through debouncing listeners. unbind clears the fields and
 * listeners and may be called only once. Every lookup is required, so a missing id makes the
 * constructor throw.
 */
package com.dranefen.android.ui.jz;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class JzActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JzActivity target;

  /**
   * Held so unbind can remove the listener from the rv_zfb view; the next field does the same for
   * rv_wx.
   */
  private View view2131231139;

  private View view2131231136;

  @UiThread
  public JzActivity_ViewBinding(JzActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JzActivity_ViewBinding(final JzActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mJzRv = Utils.findRequiredViewAsType(source, R.id.rv_jz, "field 'mJzRv'", RecyclerView.class);
    target.mSzContent = Utils.findRequiredViewAsType(source, R.id.tv_sz_content, "field 'mSzContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_zfb, "method 'startZfb'");
    view2131231139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startZfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_wx, "method 'startWx'");
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startWx();
      }
    });
  }

  @Override
  public void unbind() {
    JzActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJzRv = null;
    target.mSzContent = null;

    // Listeners are detached so the views no longer call into the activity after unbinding.
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;

    super.unbind();
  }
}
