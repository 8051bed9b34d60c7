/*
 * Binds MineSchoolmateFragment's RecyclerView field to the view with id rv_schoolmate_circle after
 * the base binding runs, and unbind reverses it. The lookup fails if that view is absent or of
 * another type. unbind throws on a second call because it clears target before anything else.
 */
package com.dranefen.android.ui.account.information.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;

public class MineSchoolmateFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private MineSchoolmateFragment target;

  @UiThread
  public MineSchoolmateFragment_ViewBinding(MineSchoolmateFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSchoolmateCircle = Utils.findRequiredViewAsType(source, R.id.rv_schoolmate_circle, "field 'mSchoolmateCircle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineSchoolmateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolmateCircle = null;

    super.unbind();
  }
}
