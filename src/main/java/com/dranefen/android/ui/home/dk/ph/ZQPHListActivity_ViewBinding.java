/*
 * Wires ZQPHListActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that in unbind. The constructor finds each view by id with required lookups, stores it in
 * the activity's field, and attaches click listeners on the three like views and the check-in view
 * that call zan1, zan2, zan3 and dk. Those four views are also kept in this object's own fields,
 * so unbind can detach their listeners after the activity's fields are nulled. The constructor has
 * to run before the activity touches any bound field, and unbind may run only once.
 */
package com.dranefen.android.ui.home.dk.ph;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.dranefen.android.view.RoundedImageView;

public class ZQPHListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; unbind sets it to null to mark the bindings as cleared.
   */
  private ZQPHListActivity target;

  private View zanView1;

  private View zanView2;

  private View zanView3;

  private View dkView;

  @UiThread
  public ZQPHListActivity_ViewBinding(ZQPHListActivity target) {
    // The window's decor view is the search root, so the ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZQPHListActivity_ViewBinding(final ZQPHListActivity target, View source) {
    // The base class binds its own fields first, before this class touches the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sv_list, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTabLl1 = Utils.findRequiredViewAsType(source, R.id.ll_tab_1, "field 'mTabLl1'", LinearLayout.class);
    target.mTabLl2 = Utils.findRequiredViewAsType(source, R.id.ll_tab_2, "field 'mTabLl2'", LinearLayout.class);
    target.mTabLl3 = Utils.findRequiredViewAsType(source, R.id.ll_tab_3, "field 'mTabLl3'", LinearLayout.class);
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'mIv1'", RoundedImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'mIv2'", RoundedImageView.class);
    target.mIv3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'mIv3'", RoundedImageView.class);
    target.mUserNameTv1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_1, "field 'mUserNameTv1'", TextView.class);
    target.mUserNameTv2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_2, "field 'mUserNameTv2'", TextView.class);
    target.mUserNameTv3 = Utils.findRequiredViewAsType(source, R.id.tv_user_name_3, "field 'mUserNameTv3'", TextView.class);
    target.mZQTimeTv1 = Utils.findRequiredViewAsType(source, R.id.tv_zq_time_1, "field 'mZQTimeTv1'", TextView.class);
    target.mZQTimeTv2 = Utils.findRequiredViewAsType(source, R.id.tv_zq_time_2, "field 'mZQTimeTv2'", TextView.class);
    target.mZQTimeTv3 = Utils.findRequiredViewAsType(source, R.id.tv_zq_time_3, "field 'mZQTimeTv3'", TextView.class);
    target.mZQTimeTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_zq_time_tips, "field 'mZQTimeTipsTv'", TextView.class);
    // Views that back both a field and a click handler are found once, then cast. The description
    // names both uses so a failure points at either.
    view = Utils.findRequiredView(source, R.id.tv_zan_1, "field 'mZanTv1' and method 'zan1'");
    target.mZanTv1 = Utils.castView(view, R.id.tv_zan_1, "field 'mZanTv1'", TextView.class);
    zanView1 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call zan1
    // twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zan1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan_2, "field 'mZanTv2' and method 'zan2'");
    target.mZanTv2 = Utils.castView(view, R.id.tv_zan_2, "field 'mZanTv2'", TextView.class);
    zanView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zan2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan_3, "field 'mZanTv3' and method 'zan3'");
    target.mZanTv3 = Utils.castView(view, R.id.tv_zan_3, "field 'mZanTv3'", TextView.class);
    zanView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zan3();
      }
    });
    target.mPhRl1 = Utils.findRequiredViewAsType(source, R.id.rl_ph_1, "field 'mPhRl1'", RelativeLayout.class);
    target.mPhRl2 = Utils.findRequiredViewAsType(source, R.id.rl_ph_2, "field 'mPhRl2'", RelativeLayout.class);
    target.mPhRl3 = Utils.findRequiredViewAsType(source, R.id.rl_ph_3, "field 'mPhRl3'", RelativeLayout.class);
    target.mNoResultTv = Utils.findRequiredViewAsType(source, R.id.tv_ph_no_result, "field 'mNoResultTv'", TextView.class);
    target.mZqListRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mZqListRv'", RecyclerView.class);
    target.mUserRv = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mUserRv'", RoundedImageView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dk, "field 'mDkTv' and method 'dk'");
    target.mDkTv = Utils.castView(view, R.id.tv_dk, "field 'mDkTv'", TextView.class);
    dkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dk();
      }
    });
    target.mZQTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_zq_time, "field 'mZQTimeTv'", TextView.class);
    target.mZQPositionTv = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mZQPositionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ZQPHListActivity target = this.target;
    // A second unbind fails loudly instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mSmartRefreshLayout = null;
    target.mTabLl1 = null;
    target.mTabLl2 = null;
    target.mTabLl3 = null;
    target.mIv1 = null;
    target.mIv2 = null;
    target.mIv3 = null;
    target.mUserNameTv1 = null;
    target.mUserNameTv2 = null;
    target.mUserNameTv3 = null;
    target.mZQTimeTv1 = null;
    target.mZQTimeTv2 = null;
    target.mZQTimeTv3 = null;
    target.mZQTimeTipsTv = null;
    target.mZanTv1 = null;
    target.mZanTv2 = null;
    target.mZanTv3 = null;
    target.mPhRl1 = null;
    target.mPhRl2 = null;
    target.mPhRl3 = null;
    target.mNoResultTv = null;
    target.mZqListRv = null;
    target.mUserRv = null;
    target.mUserNameTv = null;
    target.mDkTv = null;
    target.mZQTimeTv = null;
    target.mZQPositionTv = null;

    // Detaching the listeners stops the views from holding callbacks that reference the activity.
    zanView1.setOnClickListener(null);
    zanView1 = null;
    zanView2.setOnClickListener(null);
    zanView2 = null;
    zanView3.setOnClickListener(null);
    zanView3 = null;
    dkView.setOnClickListener(null);
    dkView = null;

    // The base class unbinds last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}
