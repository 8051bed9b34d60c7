/*
 * Assigns AccountActivity's view fields to views found by id under a source view and hooks the
 * sign row's click to goEditSign; unbind clears them all. The one-argument constructor uses the
 * window's decor view as the source. unbind works once; a second call throws.
 */
package com.dranefen.android.ui.account.information;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.dranefen.android.view.RoundedImageView;

public class AccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View mSignView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    // The base binding handles the parent activity's fields before these are assigned.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source or the view is not the given type;
    // the quoted text names the field in that error.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", RoundedImageView.class);
    target.mNickNameLl = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'mNickNameLl'", LinearLayout.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mSexTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTv'", TextView.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mSignTv'", TextView.class);
    target.mOutLoginTv = Utils.findRequiredViewAsType(source, R.id.tv_out_login, "field 'mOutLoginTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'goEditSign'");
    mSignView = view;
    // Butter Knife's debouncing listener drops clicks that follow another too quickly, so one tap
    // opens the sign editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goEditSign();
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails loudly instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mNickNameLl = null;
    target.mNickNameTv = null;
    target.mSexTv = null;
    target.mAddressTv = null;
    target.mSignTv = null;
    target.mOutLoginTv = null;

    mSignView.setOnClickListener(null);
    mSignView = null;

    // Own fields are cleared first, then the base binding releases its share.
    super.unbind();
  }
}
