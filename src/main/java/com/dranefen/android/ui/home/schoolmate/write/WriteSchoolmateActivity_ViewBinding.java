/*
 * Binds the post-writing screen's top-right label, text box and photo grid to the activity's
 * fields by id. It searches under the window's decor view when no root view is given. unbind sets
 * all three fields to null. A second unbind throws IllegalStateException, because the first call
 * clears the stored target.
 */
package com.dranefen.android.ui.home.schoolmate.write;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.dranefen.android.view.MyGridView;

public class WriteSchoolmateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WriteSchoolmateActivity target;

  @UiThread
  public WriteSchoolmateActivity_ViewBinding(WriteSchoolmateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteSchoolmateActivity_ViewBinding(WriteSchoolmateActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has a different type.
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'", TextView.class);
    target.mStateEt = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'mStateEt'", EditText.class);
    target.mPhotoListGv = Utils.findRequiredViewAsType(source, R.id.gv_photo_list, "field 'mPhotoListGv'", MyGridView.class);
  }

  @Override
  public void unbind() {
    WriteSchoolmateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightTv = null;
    target.mStateEt = null;
    target.mPhotoListGv = null;

    super.unbind();
  }
}
