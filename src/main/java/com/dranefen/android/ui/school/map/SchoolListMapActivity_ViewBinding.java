/*
 * Looks up each of the activity's annotated views by id in a root view and assigns it to the
 * matching field, failing when a view is missing or has the wrong type. unbind clears those fields
 * again, so the activity's views must not be used afterwards.
 */
package com.dranefen.android.ui.school.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class SchoolListMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolListMapActivity target;

  @UiThread
  public SchoolListMapActivity_ViewBinding(SchoolListMapActivity target) {
    // With no source view given, the activity window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolListMapActivity_ViewBinding(SchoolListMapActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearchTv'", TextView.class);
    target.mFilterGv = Utils.findRequiredViewAsType(source, R.id.gv_filter, "field 'mFilterGv'", GridView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mShadowView = Utils.findRequiredView(source, R.id.bg_shadow, "field 'mShadowView'");
  }

  @Override
  public void unbind() {
    SchoolListMapActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so any later unbind call fails at the check above.
    this.target = null;

    target.mBackIv = null;
    target.mSearchTv = null;
    target.mFilterGv = null;
    target.mMapView = null;
    target.mShadowView = null;

    super.unbind();
  }
}
