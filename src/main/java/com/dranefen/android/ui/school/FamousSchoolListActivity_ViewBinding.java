/*
 * Binds the list screen's ListView field to lv_famous_school after the base binding has run, and
 * clears that field again on unbind.
 */
package com.dranefen.android.ui.school;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class FamousSchoolListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FamousSchoolListActivity target;

  @UiThread
  public FamousSchoolListActivity_ViewBinding(FamousSchoolListActivity target) {
    // The one-argument form looks views up in the activity window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousSchoolListActivity_ViewBinding(FamousSchoolListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mFamousSchoolLv = Utils.findRequiredViewAsType(source, R.id.lv_famous_school, "field 'mFamousSchoolLv'", ListView.class);
  }

  @Override
  public void unbind() {
    FamousSchoolListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFamousSchoolLv = null;

    super.unbind();
  }
}
