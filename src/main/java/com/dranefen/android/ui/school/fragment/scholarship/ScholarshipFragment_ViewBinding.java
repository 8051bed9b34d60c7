/*
 * Links ScholarshipFragment's mScholarshipLv to the MyListView with id lv_scholarship in the given
 * root, failing with an exception if that view is missing or of another type, and nulls the field
 * on unbind.
 */
package com.dranefen.android.ui.school.fragment.scholarship;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment_ViewBinding;
import com.dranefen.android.view.MyListView;

public class ScholarshipFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ScholarshipFragment target;

  @UiThread
  public ScholarshipFragment_ViewBinding(ScholarshipFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mScholarshipLv = Utils.findRequiredViewAsType(source, R.id.lv_scholarship, "field 'mScholarshipLv'", MyListView.class);
  }

  @Override
  public void unbind() {
    ScholarshipFragment target = this.target;
    // The first unbind nulls target, so any further call throws. This class clears its own field
    // before the base binding releases its bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScholarshipLv = null;

    super.unbind();
  }
}
