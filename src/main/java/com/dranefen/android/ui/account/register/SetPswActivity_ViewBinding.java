/*
 * Butter Knife binding for the password screen. The constructor finds three required views and
 * assigns them to the activity's fields, and unbind clears those fields before the base binding is
 * released.
 */
package com.dranefen.android.ui.account.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

/**
 * Butter Knife binding for SetPswActivity. The button's click listener is set by the activity
 * itself, so no method is bound here.
 */
public class SetPswActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetPswActivity target;

  @UiThread
  public SetPswActivity_ViewBinding(SetPswActivity target) {
    // Searches the whole window, since the decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPswActivity_ViewBinding(SetPswActivity target, View source) {
    // The base binding fills BaseActivity's own fields first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type; the quoted text names
    // the field in that error.
    target.mInputPsw1Et = Utils.findRequiredViewAsType(source, R.id.et_psw_1, "field 'mInputPsw1Et'", EditText.class);
    target.mInputPsw2Et = Utils.findRequiredViewAsType(source, R.id.et_psw_2, "field 'mInputPsw2Et'", EditText.class);
    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mRegisterBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SetPswActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPsw1Et = null;
    target.mInputPsw2Et = null;
    target.mRegisterBtn = null;

    super.unbind();
  }
}
