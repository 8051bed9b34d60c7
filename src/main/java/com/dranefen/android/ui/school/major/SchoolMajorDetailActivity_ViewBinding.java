/*
 * Binds the detail activity's four layout views to its fields by resource id when constructed, and
 * clears those fields on unbind before the base binding's own cleanup.
 */
package com.dranefen.android.ui.school.major;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class SchoolMajorDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolMajorDetailActivity target;

  @UiThread
  public SchoolMajorDetailActivity_ViewBinding(SchoolMajorDetailActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolMajorDetailActivity_ViewBinding(SchoolMajorDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view is not of the given class, so the layout must contain all four ids.
    target.mMajorLl = Utils.findRequiredViewAsType(source, R.id.ll_major_detail, "field 'mMajorLl'", LinearLayout.class);
    target.mMajorTv = Utils.findRequiredViewAsType(source, R.id.tv_major_detail, "field 'mMajorTv'", TextView.class);
    target.mMajorTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_major_title, "field 'mMajorTitleTv'", TextView.class);
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'mStatusIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SchoolMajorDetailActivity target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMajorLl = null;
    target.mMajorTv = null;
    target.mMajorTitleTv = null;
    target.mStatusIv = null;

    // The subclass clears its own fields before the base binding releases its own state.
    super.unbind();
  }
}
