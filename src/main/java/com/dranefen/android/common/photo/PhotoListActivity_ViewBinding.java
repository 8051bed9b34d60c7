/*
 * Butter Knife view binding for PhotoListActivity: it finds four views by id in the given root and
 * stores them in the activity's fields. unbind clears them again before the base binding is
 * released.
 */
package com.dranefen.android.common.photo;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class PhotoListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhotoListActivity target;

  @UiThread
  public PhotoListActivity_ViewBinding(PhotoListActivity target) {
    // Uses the window's decor view as the root, so the ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoListActivity_ViewBinding(PhotoListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mPhotoListRv = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'mPhotoListRv'", RecyclerView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_yuantu, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mSelectTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoListRv = null;
    target.mRightTv = null;
    target.mAppCompatCheckBox = null;
    target.mSelectTv = null;

    super.unbind();
  }
}
