/*
 * Connects ForgetPswActivity's annotated view fields to the views of its layout and later
 * disconnects them. Construction looks up each id under a root view, checks its type and writes it
 * into the activity; unbind nulls the same fields and then lets the base binding clear its own.
 */
package com.dranefen.android.ui.account.forget;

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

public class ForgetPswActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPswActivity target;

  @UiThread
  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // Uses the window's decor view as the search root, so the layout's views must already be in
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPswActivity_ViewBinding(ForgetPswActivity target, View source) {
    // The base binding runs first, before this class binds its own fields.
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type throws here, and the message names the field.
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
    ForgetPswActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of clearing twice.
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

    // Base cleanup runs last, after this class's fields are released.
    super.unbind();
  }
}
