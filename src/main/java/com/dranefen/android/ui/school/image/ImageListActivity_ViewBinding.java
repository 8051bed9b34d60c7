/*
 * Looks up the two views that ImageListActivity binds with BindView, assigns them to its fields,
 * and clears them again on unbind.
 */
package com.dranefen.android.ui.school.image;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class ImageListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ImageListActivity target;

  @UiThread
  public ImageListActivity_ViewBinding(ImageListActivity target) {
    // Without an explicit source view, every lookup starts at the window's decor view, which
    // covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageListActivity_ViewBinding(ImageListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_menu, "field 'mTabLayout'", TabLayout.class);
    target.mImgRv = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mImgRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageListActivity target = this.target;
    // Clearing target first makes any second unbind call fail here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mImgRv = null;

    super.unbind();
  }
}
