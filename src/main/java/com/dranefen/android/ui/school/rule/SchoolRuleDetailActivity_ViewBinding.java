/*
 * Binds the four views used by the rule detail screen to the activity's fields by id and clears
 * them again on unbind, following ButterKnife's binding pattern. The superclass binding is set up
 * first in the constructor and released last in unbind.
 */
package com.dranefen.android.ui.school.rule;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class SchoolRuleDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolRuleDetailActivity target;

  @UiThread
  public SchoolRuleDetailActivity_ViewBinding(SchoolRuleDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolRuleDetailActivity_ViewBinding(SchoolRuleDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name appears in the error message.
    target.mMajorLl = Utils.findRequiredViewAsType(source, R.id.ll_major_detail, "field 'mMajorLl'", LinearLayout.class);
    target.mMajorTv = Utils.findRequiredViewAsType(source, R.id.tv_major_detail, "field 'mMajorTv'", TextView.class);
    target.mMajorTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_major_title, "field 'mMajorTitleTv'", TextView.class);
    target.mStatusIv = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'mStatusIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SchoolRuleDetailActivity target = this.target;
    // A second unbind fails fast, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMajorLl = null;
    target.mMajorTv = null;
    target.mMajorTitleTv = null;
    target.mStatusIv = null;

    super.unbind();
  }
}
