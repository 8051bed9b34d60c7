/*
 * Binds four views of a PictureListActivity to its fields after the base binding has run, and
 * clears them again on unbind. The one-argument constructor looks the views up in the window's
 * decor view. Each Utils.findRequiredView lookup throws if the id is absent or the view has the
 * wrong type, and names the field in the message. unbind works once: a second call finds target
 * null and throws.
 */
package com.dranefen.android.common.photo;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class PictureListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PictureListActivity target;

  @UiThread
  public PictureListActivity_ViewBinding(PictureListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureListActivity_ViewBinding(PictureListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPictureVp = Utils.findRequiredViewAsType(source, R.id.vp_picture, "field 'mPictureVp'", ViewPager.class);
    target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    target.mTopLl = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mTopLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'mTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PictureListActivity target = this.target;
    // A null target means unbind already ran, so throwing here stops the base bindings from being
    // cleared a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPictureVp = null;
    target.mLineView = null;
    target.mTopLl = null;
    target.mTitleTv = null;

    // The base fields are cleared last, after this class's own, which mirrors the constructor
    // binding the base first.
    super.unbind();
  }
}
