/*
 * Connects HomePageFragment's annotated fields to views in its layout and routes taps on the
 * red-package text to showRedPackage. The constructor looks up each view in the source view,
 * checks its type and assigns it. unbind, which may run only once, nulls those fields, removes the
 * click listener and then hands off to the base binding.
 */
package com.dranefen.android.ui.home.home;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;
import com.dranefen.android.view.MyGridView;
import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  /**
   * Non-null while bound; unbind uses it to detect a second call.
   */
  private HomePageFragment target;

  /**
   * Kept only so unbind can remove the click listener it was given.
   */
  private View view2131231343;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so layout mismatches fail at bind time.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLl = Utils.findRequiredViewAsType(source, R.id.app_bar_topic, "field 'mAppBarLl'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_topic, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRefreshBgIv = Utils.findRequiredViewAsType(source, R.id.iv_refresh_bg, "field 'mRefreshBgIv'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mSearchRl = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mSearchRl'", RelativeLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mMenuView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mMenuView'", RecyclerView.class);
    target.mNoticeLl = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mNoticeLl'", LinearLayout.class);
    target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mNoticeTv'", TextView.class);
    target.mMenuTl = Utils.findRequiredViewAsType(source, R.id.tb_menu, "field 'mMenuTl'", TabLayout.class);
    target.mNewsVp = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'mNewsVp'", ViewPager.class);
    target.mServerLl = Utils.findRequiredViewAsType(source, R.id.ll_server, "field 'mServerLl'", LinearLayout.class);
    target.mServerGv = Utils.findRequiredViewAsType(source, R.id.gv_server, "field 'mServerGv'", MyGridView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mLocationTv'", TextView.class);
    target.mScanTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mScanTv'", TextView.class);
    target.mRefreshStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_refresh_status, "field 'mRefreshStatusTv'", TextView.class);
    // This view serves both a field and a click method, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_red_package, "field 'mRedPackageTv' and method 'showRedPackage'");
    target.mRedPackageTv = Utils.castView(view, R.id.tv_red_package, "field 'mRedPackageTv'", TextView.class);
    view2131231343 = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so a quick double tap starts the red-package flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRedPackage();
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views that are no longer in use.
    target.mCoordinatorLayout = null;
    target.mAppBarLl = null;
    target.mCollapsingToolbarLayout = null;
    target.mToolbar = null;
    target.mRefreshBgIv = null;
    target.mSmartRefreshLayout = null;
    target.mSearchRl = null;
    target.mSearchEt = null;
    target.mBanner = null;
    target.mMenuView = null;
    target.mNoticeLl = null;
    target.mNoticeTv = null;
    target.mMenuTl = null;
    target.mNewsVp = null;
    target.mServerLl = null;
    target.mServerGv = null;
    target.mLocationTv = null;
    target.mScanTv = null;
    target.mRefreshStatusTv = null;
    target.mRedPackageTv = null;

    // Removing the listener drops its reference to the fragment.
    view2131231343.setOnClickListener(null);
    view2131231343 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
