/*
 * Looks up the six views of the schoolmate detail screen by id, assigns them to the activity's
 * fields, and sets them to null on unbind. The base class binding is created first and released
 * last, so the two steps mirror each other.
 */
package com.dranefen.android.ui.school.schoolmate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class SchoolMataDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolMataDetailActivity target;

  @UiThread
  public SchoolMataDetailActivity_ViewBinding(SchoolMataDetailActivity target) {
    // Searches from the window's decor view, so the content view must have been set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolMataDetailActivity_ViewBinding(SchoolMataDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time if the id is absent or the view has another type, and the
    // error names the field.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
    target.mSchoolMateNameTv = Utils.findRequiredViewAsType(source, R.id.tv_school_mate_name, "field 'mSchoolMateNameTv'", TextView.class);
    target.mSchoolMateDescTv = Utils.findRequiredViewAsType(source, R.id.tv_school_mate_desc, "field 'mSchoolMateDescTv'", TextView.class);
    target.mSchoolMateMajorTv = Utils.findRequiredViewAsType(source, R.id.tv_school_major, "field 'mSchoolMateMajorTv'", TextView.class);
    target.mSchoolTv = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mSchoolTv'", TextView.class);
    target.mBaiduTv = Utils.findRequiredViewAsType(source, R.id.tv_baidu, "field 'mBaiduTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolMataDetailActivity target = this.target;
    // Guards against a double unbind: the first call sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views after unbinding.
    target.mHeadIv = null;
    target.mSchoolMateNameTv = null;
    target.mSchoolMateDescTv = null;
    target.mSchoolMateMajorTv = null;
    target.mSchoolTv = null;
    target.mBaiduTv = null;

    super.unbind();
  }
}
