/*
 * Looks up the nine views that SchoolInformationActivity binds with BindView, assigns them to its
 * fields, and nulls them all on unbind. initView dereferences these fields, so it relies on this
 * binding having run first.
 */
package com.dranefen.android.ui.school.information;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class SchoolInformationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SchoolInformationActivity target;

  @UiThread
  public SchoolInformationActivity_ViewBinding(SchoolInformationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolInformationActivity_ViewBinding(SchoolInformationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type. A
    // layout that drops any of these ids therefore fails here, not later in the activity.
    target.mSchoolWebTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_web, "field 'mSchoolWebTv'", TextView.class);
    target.mSchoolTelTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_tel, "field 'mSchoolTelTv'", TextView.class);
    target.mSchoolAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_location, "field 'mSchoolAddressTv'", TextView.class);
    target.mSchoolEnvDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_env, "field 'mSchoolEnvDetailTv'", TextView.class);
    target.mTelRl = Utils.findRequiredViewAsType(source, R.id.rl_tel, "field 'mTelRl'", RelativeLayout.class);
    target.mWebLl = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'mWebLl'", LinearLayout.class);
    target.mLocationLl = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLocationLl'", LinearLayout.class);
    target.mConnectOpenTv = Utils.findRequiredViewAsType(source, R.id.tv_connect_open, "field 'mConnectOpenTv'", TextView.class);
    target.mMajorTv = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'mMajorTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolInformationActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them in
    // the activity throws NullPointerException.
    target.mSchoolWebTv = null;
    target.mSchoolTelTv = null;
    target.mSchoolAddressTv = null;
    target.mSchoolEnvDetailTv = null;
    target.mTelRl = null;
    target.mWebLl = null;
    target.mLocationLl = null;
    target.mConnectOpenTv = null;
    target.mMajorTv = null;

    super.unbind();
  }
}
