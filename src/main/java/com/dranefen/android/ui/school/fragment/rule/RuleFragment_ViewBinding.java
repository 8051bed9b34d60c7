/*
 * Connects RuleFragment's mRuleLv field to the ListView with id lv_rule inside the given root
 * view, throwing if that view is missing or has another type, and nulls the field again on unbind.
 */
package com.dranefen.android.ui.school.fragment.rule;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment_ViewBinding;

public class RuleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RuleFragment target;

  @UiThread
  public RuleFragment_ViewBinding(RuleFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mRuleLv = Utils.findRequiredViewAsType(source, R.id.lv_rule, "field 'mRuleLv'", ListView.class);
  }

  @Override
  public void unbind() {
    RuleFragment target = this.target;
    // The first unbind nulls target, so a second call throws. The field is cleared before the
    // superclass releases its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRuleLv = null;

    super.unbind();
  }
}
