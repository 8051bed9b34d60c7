/*
 * Butter Knife binding that finds the signature field, the update button and the tip text in a
 * root view, assigns them to the activity's fields, and clears all three on unbind.
 */
package com.dranefen.android.ui.account.information.edit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class EditUserSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditUserSignActivity target;

  @UiThread
  public EditUserSignActivity_ViewBinding(EditUserSignActivity target) {
    // Uses the window's decor view as the lookup root when no root view is passed in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserSignActivity_ViewBinding(EditUserSignActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view is not of the
    // expected type.
    target.mEditSignEt = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'mEditSignEt'", EditText.class);
    target.mUpdateBtn = Utils.findRequiredViewAsType(source, R.id.btn_update_sign, "field 'mUpdateBtn'", Button.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EditUserSignActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSignEt = null;
    target.mUpdateBtn = null;
    target.mTipsTv = null;

    // The activity's own fields are cleared before the base binding releases whatever it bound.
    super.unbind();
  }
}
