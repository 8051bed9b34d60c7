/*
 * Binds GYListActivity's views by id, matching its @BindView fields. It wires tv_zan and rv_add_gy
 * to the zanDK and addGY handlers marked with @OnClick. unbind clears the seven fields and both
 * listeners, then releases the base binding.
 */
package com.dranefen.android.ui.home.dk.gy;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class GYListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GYListActivity target;

  /**
   * Kept so unbind can detach the tv_zan listener. view2131296560 does the same for rv_add_gy.
   */
  private View view2131297303;

  private View view2131296560;

  @UiThread
  public GYListActivity_ViewBinding(GYListActivity target) {
    // Uses the decor view as the root, so every id is looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GYListActivity_ViewBinding(final GYListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id, or a view of another type, makes construction throw with the field named in
    // the message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sv_gy, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mGYList = Utils.findRequiredViewAsType(source, R.id.rv_gy, "field 'mGYList'", RecyclerView.class);
    target.mGYTv = Utils.findRequiredViewAsType(source, R.id.tv_gy, "field 'mGYTv'", TextView.class);
    // tv_zan is both a field and a click target, so one lookup feeds both the cast and the stored
    // view.
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'mZanTv' and method 'zanDK'");
    target.mZanTv = Utils.castView(view, R.id.tv_zan, "field 'mZanTv'", TextView.class);
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zanDK();
      }
    });
    target.mGYUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mGYUserName'", TextView.class);
    target.mGYTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_gy_tips, "field 'mGYTipsTv'", TextView.class);
    target.mGYNumTv = Utils.findRequiredViewAsType(source, R.id.tv_gy_num, "field 'mGYNumTv'", TextView.class);
    // rv_add_gy has no field. Only its click is bound, and addGY opens the /dk/add route.
    view = Utils.findRequiredView(source, R.id.rv_add_gy, "method 'addGY'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGY();
      }
    });
  }

  @Override
  public void unbind() {
    GYListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mGYList = null;
    target.mGYTv = null;
    target.mZanTv = null;
    target.mGYUserName = null;
    target.mGYTipsTv = null;
    target.mGYNumTv = null;

    // The anonymous listeners hold the activity through target. Removing them drops the views'
    // references to it.
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;

    super.unbind();
  }
}
