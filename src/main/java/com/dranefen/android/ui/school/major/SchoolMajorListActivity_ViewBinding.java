/*
 * Binds the list activity's two RecyclerViews to its fields by resource id on construction, and
 * nulls them on unbind before delegating to the base binding.
 */
package com.dranefen.android.ui.school.major;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class SchoolMajorListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolMajorListActivity target;

  @UiThread
  public SchoolMajorListActivity_ViewBinding(SchoolMajorListActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the content view
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolMajorListActivity_ViewBinding(SchoolMajorListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both ids must exist in the layout as RecyclerViews, or findRequiredViewAsType throws.
    target.mMajorTypeRv = Utils.findRequiredViewAsType(source, R.id.rv_major_type, "field 'mMajorTypeRv'", RecyclerView.class);
    target.mMajorContentRv = Utils.findRequiredViewAsType(source, R.id.rv_major_content, "field 'mMajorContentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolMajorListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMajorTypeRv = null;
    target.mMajorContentRv = null;

    super.unbind();
  }
}
