/*
 * Binds RuleListActivity's mRuleLv to the ListView with id lv_rule and clears it on unbind. The
 * one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. Otherwise the required lookup finds nothing and throws.
 */
package com.dranefen.android.ui.school.fragment.rule;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class RuleListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RuleListActivity target;

  @UiThread
  public RuleListActivity_ViewBinding(RuleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuleListActivity_ViewBinding(RuleListActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mRuleLv = Utils.findRequiredViewAsType(source, R.id.lv_rule, "field 'mRuleLv'", ListView.class);
  }

  @Override
  public void unbind() {
    RuleListActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the view field
    // and delegating to the base binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRuleLv = null;

    super.unbind();
  }
}
