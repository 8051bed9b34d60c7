/*
 * Butter Knife binding that finds the nickname field and the update button in a root view, assigns
 * them to the activity's fields, and clears them again on unbind.
 */
package com.dranefen.android.ui.account.information.edit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class EditUserNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditUserNameActivity target;

  @UiThread
  public EditUserNameActivity_ViewBinding(EditUserNameActivity target) {
    // With no root view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserNameActivity_ViewBinding(EditUserNameActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // field name is used in that failure message.
    target.mEditNickNameEt = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'mEditNickNameEt'", EditText.class);
    target.mUpdateBtn = Utils.findRequiredViewAsType(source, R.id.btn_update_nickname, "field 'mUpdateBtn'", Button.class);
  }

  @Override
  public void unbind() {
    EditUserNameActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditNickNameEt = null;
    target.mUpdateBtn = null;

    super.unbind();
  }
}
