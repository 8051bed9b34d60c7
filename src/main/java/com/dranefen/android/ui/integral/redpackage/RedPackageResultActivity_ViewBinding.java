/*
 * Connects the activity's annotated fields and click handlers to views found under a source view,
 * and undoes this on unbind. The one-argument constructor uses the window's decor view as the
 * source. The two-argument one first lets the base binding do its part, then looks up each
 * required view and wires the two buttons to toIntegral and shareRedPackage. unbind may run only
 * once per binding: it clears the activity fields and both listeners before calling the base
 * binding's unbind.
 */
package com.dranefen.android.ui.integral.redpackage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.dranefen.android.view.MyListView;
import com.dranefen.android.view.RoundedImageView;

public class RedPackageResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RedPackageResultActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231415;

  private View view2131231392;

  @UiThread
  public RedPackageResultActivity_ViewBinding(RedPackageResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageResultActivity_ViewBinding(final RedPackageResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has another type.
    target.mAdLl = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'mAdLl'", LinearLayout.class);
    target.mRedPackageLv = Utils.findRequiredViewAsType(source, R.id.lv_red_package, "field 'mRedPackageLv'", MyListView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmountTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", RoundedImageView.class);
    target.mRedPackageTv = Utils.findRequiredViewAsType(source, R.id.tv_red_package_name, "field 'mRedPackageTv'", TextView.class);
    target.mRedPackageTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mRedPackageTipsTv'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_integral, "method 'toIntegral'");
    view2131231415 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts one jump or one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_red_package, "method 'shareRedPackage'");
    view2131231392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareRedPackage();
      }
    });
  }

  @Override
  public void unbind() {
    RedPackageResultActivity target = this.target;
    // target is set to null just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdLl = null;
    target.mRedPackageLv = null;
    target.mAmountTv = null;
    target.mHeadIv = null;
    target.mRedPackageTv = null;
    target.mRedPackageTipsTv = null;
    target.mRightTv = null;

    view2131231415.setOnClickListener(null);
    view2131231415 = null;
    view2131231392.setOnClickListener(null);
    view2131231392 = null;

    super.unbind();
  }
}
