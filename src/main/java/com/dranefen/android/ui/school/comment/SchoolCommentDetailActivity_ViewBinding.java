/*
 * Binds the activity's seven annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches a given root after the base class binds its own fields.
 */
package com.dranefen.android.ui.school.comment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class SchoolCommentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolCommentDetailActivity target;

  @UiThread
  public SchoolCommentDetailActivity_ViewBinding(SchoolCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolCommentDetailActivity_ViewBinding(SchoolCommentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted string
    // names the field in that error.
    target.mZHFSTv = Utils.findRequiredViewAsType(source, R.id.tv_zhfs, "field 'mZHFSTv'", TextView.class);
    target.mZHFSDescTv = Utils.findRequiredViewAsType(source, R.id.tv_zhfs_desc, "field 'mZHFSDescTv'", TextView.class);
    target.mSHFSTv = Utils.findRequiredViewAsType(source, R.id.tv_shfs, "field 'mSHFSTv'", TextView.class);
    target.mXYFSTv = Utils.findRequiredViewAsType(source, R.id.tv_xyfs, "field 'mXYFSTv'", TextView.class);
    target.mZHFSRv = Utils.findRequiredViewAsType(source, R.id.rv_zhfs, "field 'mZHFSRv'", RecyclerView.class);
    target.mSHFSRv = Utils.findRequiredViewAsType(source, R.id.rv_shfs, "field 'mSHFSRv'", RecyclerView.class);
    target.mXYFSRv = Utils.findRequiredViewAsType(source, R.id.rv_xyfs, "field 'mXYFSRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolCommentDetailActivity target = this.target;
    // A second unbind fails here instead of clearing a released target; the target reference is
    // dropped before its view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZHFSTv = null;
    target.mZHFSDescTv = null;
    target.mSHFSTv = null;
    target.mXYFSTv = null;
    target.mZHFSRv = null;
    target.mSHFSRv = null;
    target.mXYFSRv = null;

    // Base-class bindings are released last, after this class's own fields.
    super.unbind();
  }
}
