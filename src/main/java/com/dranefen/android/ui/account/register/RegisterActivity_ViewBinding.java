/*
 * Binds RegisterActivity's annotated view fields: the constructors look up each view by id under a
 * root view, the window's decor view by default, and assign it to the matching field. unbind
 * clears those fields again. The superclass constructor runs first with the same target and root,
 * and the superclass unbind runs last. A binding is used once: after unbind the stored target is
 * null, and a second call throws.
 */
package com.dranefen.android.ui.account.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With the decor view as root, the layout must already be set on the window when this
    // constructor runs, or the lookups cannot find the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    super(target, source);

    // Kept so unbind can clear the fields later and detect a repeated call.
    this.target = target;

    // Each lookup is required and typed, so an id missing from the layout or a view of a different
    // class fails the bind instead of leaving a null field.
    target.mInputPhoneNumberRl = Utils.findRequiredViewAsType(source, R.id.rl_input_phone_number, "field 'mInputPhoneNumberRl'", RelativeLayout.class);
    target.mRegisterEt = Utils.findRequiredViewAsType(source, R.id.et_register, "field 'mRegisterEt'", EditText.class);
    target.mSendMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'mSendMsgTv'", TextView.class);
    target.mVerificationCodeLl = Utils.findRequiredViewAsType(source, R.id.ll_verification_code, "field 'mVerificationCodeLl'", LinearLayout.class);
    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mRegisterBtn'", Button.class);
    target.mVerificationCodeEt1 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_1, "field 'mVerificationCodeEt1'", EditText.class);
    target.mVerificationCodeEt2 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_2, "field 'mVerificationCodeEt2'", EditText.class);
    target.mVerificationCodeEt3 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_3, "field 'mVerificationCodeEt3'", EditText.class);
    target.mVerificationCodeEt4 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_4, "field 'mVerificationCodeEt4'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran; the field is cleared next so any later call reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPhoneNumberRl = null;
    target.mRegisterEt = null;
    target.mSendMsgTv = null;
    target.mVerificationCodeLl = null;
    target.mRegisterBtn = null;
    target.mVerificationCodeEt1 = null;
    target.mVerificationCodeEt2 = null;
    target.mVerificationCodeEt3 = null;
    target.mVerificationCodeEt4 = null;

    // Runs after this class's fields are cleared.
    super.unbind();
  }
}
