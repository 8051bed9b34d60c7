/*
 * Butter Knife binding for the admission-score screen. It fills four view fields, wires the filter
 * label and the feedback view to the activity's showFilter and feedback methods, and keeps both
 * clicked views so unbind can detach their listeners. unbind reverses all of this, then releases
 * the base binding.
 */
package com.dranefen.android.ui.school.enrollment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Butter Knife binding for EnrollmentDetailActivity.
 */
public class EnrollmentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EnrollmentDetailActivity target;

  /**
   * The filter label, kept so unbind can remove its click listener.
   */
  private View view2131231364;

  /**
   * The feedback view; it has no activity field, so this reference is the only one held.
   */
  private View view2131296689;

  @UiThread
  public EnrollmentDetailActivity_ViewBinding(EnrollmentDetailActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollmentDetailActivity_ViewBinding(final EnrollmentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCombinedChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mCombinedChart'", CombinedChart.class);
    // Found as a plain View first, because the same view serves as both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_school_lqfs_f1, "field 'mFilterTv1' and method 'showFilter'");
    target.mFilterTv1 = Utils.castView(view, R.id.tv_school_lqfs_f1, "field 'mFilterTv1'", TextView.class);
    view2131231364 = view;
    // Butter Knife's debouncing listener drops a repeat click that comes in before the main thread
    // has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFilter();
      }
    });
    target.mTopAllLl = Utils.findRequiredViewAsType(source, R.id.ll_top_all, "field 'mTopAllLl'", LinearLayout.class);
    target.mListRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mListRv'", RecyclerView.class);
    // Bound only for its click, so no cast or field assignment follows.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'feedback'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
  }

  @Override
  public void unbind() {
    EnrollmentDetailActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCombinedChart = null;
    target.mFilterTv1 = null;
    target.mTopAllLl = null;
    target.mListRv = null;

    // Removing the listeners drops their reference to the activity, whose methods they call.
    view2131231364.setOnClickListener(null);
    view2131231364 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;

    // The base fields are cleared last, after this class's own.
    super.unbind();
  }
}
