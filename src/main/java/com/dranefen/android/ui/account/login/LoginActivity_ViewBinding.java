/*
 * Wires LoginActivity's six view fields and its qqLogin handler to views from the layout, and
 * undoes all of it in unbind. Each lookup is by id and fails if the view is missing or of another
 * type. The QQ button's view is kept in qqLoginView so unbind can detach its listener. unbind
 * throws on a second call because it clears target first.
 */
package com.dranefen.android.ui.account.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View qqLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'", TextView.class);
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mAccountEt'", EditText.class);
    target.mAccountPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mAccountPsw'", EditText.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLoginBtn'", Button.class);
    target.mForgetTv = Utils.findRequiredViewAsType(source, R.id.tv_forget_psw, "field 'mForgetTv'", TextView.class);
    target.mLookIv = Utils.findRequiredViewAsType(source, R.id.iv_psw, "field 'mLookIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'qqLogin'");
    qqLoginView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap starts QQ login
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightTv = null;
    target.mAccountEt = null;
    target.mAccountPsw = null;
    target.mLoginBtn = null;
    target.mForgetTv = null;
    target.mLookIv = null;

    // Detaching the listener drops its captured reference to the activity.
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;

    super.unbind();
  }
}
