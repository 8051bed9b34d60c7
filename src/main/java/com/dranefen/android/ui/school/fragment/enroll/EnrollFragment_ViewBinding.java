/*
 * Finds the chart and the three label views of the enrollment fragment in the inflated layout and
 * stores them in the fragment's fields. On unbind it nulls those fields before the base binding
 * releases its own references.
 */
package com.dranefen.android.ui.school.fragment.enroll;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment_ViewBinding;

import lecho.lib.hellocharts.view.LineChartView;

public class EnrollFragment_ViewBinding extends BaseFragment_ViewBinding {

  private EnrollFragment target;

  @UiThread
  public EnrollFragment_ViewBinding(EnrollFragment target, View view) {
    super(target, view);
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so all four fields are
    // non-null once construction returns.
    target.mLineChartView = Utils.findRequiredViewAsType(view, R.id.chart, "field 'mLineChartView'", LineChartView.class);
    target.mEnrollProvinceTv = Utils.findRequiredViewAsType(view, R.id.tv_province, "field 'mEnrollProvinceTv'", TextView.class);
    target.mEnrollTypeTv = Utils.findRequiredViewAsType(view, R.id.tv_enroll_type, "field 'mEnrollTypeTv'", TextView.class);
    target.mEnrollSubjectTv = Utils.findRequiredViewAsType(view, R.id.tv_enroll_subject, "field 'mEnrollSubjectTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EnrollFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChartView = null;
    target.mEnrollProvinceTv = null;
    target.mEnrollTypeTv = null;
    target.mEnrollSubjectTv = null;

    // Runs after this class's fields are cleared, the reverse of the constructor, where the base
    // binds first.
    super.unbind();
  }
}
