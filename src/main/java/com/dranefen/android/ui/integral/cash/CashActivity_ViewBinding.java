/*
 * Connects CashActivity's annotated fields to views in its layout and routes taps on the extract
 * button to toExtract, then undoes all of that in unbind. Each lookup is required, so a missing id
 * or a view of the wrong type fails at binding time rather than later.
 */
package com.dranefen.android.ui.integral.cash;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.dranefen.android.view.MyGridView;

public class CashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CashActivity target;

  /**
   * Holds the extract button so unbind can detach its listener.
   */
  private View view2131231281;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    // The base class binds its own fields before this class binds the screen's fields.
    super(target, source);

    this.target = target;

    target.mTopLl = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mTopLl'", LinearLayout.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'", TextView.class);
    target.mTypeGv = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'mTypeGv'", MyGridView.class);
    target.mAmountGv = Utils.findRequiredViewAsType(source, R.id.gv_amount, "field 'mAmountGv'", MyGridView.class);
    target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmountTv'", TextView.class);
    target.mIntegralTv = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mIntegralTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mInputEt'", EditText.class);
    view2131231281 = Utils.findRequiredView(source, R.id.tv_extract, "method 'toExtract'");

    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not call
    // toExtract twice in a row.
    view2131231281.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toExtract();
      }
    });
  }

  @Override
  public void unbind() {
    CashActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.mTopLl = null;
    target.mRightTv = null;
    target.mTypeGv = null;
    target.mAmountGv = null;
    target.mAmountTv = null;
    target.mIntegralTv = null;
    target.mInputEt = null;

    // The listener is removed before the reference is dropped, so the button no longer holds a
    // callback into the activity.
    view2131231281.setOnClickListener(null);
    view2131231281 = null;

    // Base-class bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
