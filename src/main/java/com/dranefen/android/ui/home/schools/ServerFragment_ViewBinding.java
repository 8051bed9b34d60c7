/*
 * Connects each @BindView field of ServerFragment to its view in the inflated layout and clears
 * them again on unbind. The base binding handles the fields of BaseFragmentV4.
 */
package com.dranefen.android.ui.home.schools;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;

public class ServerFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private ServerFragment target;

  @UiThread
  public ServerFragment_ViewBinding(ServerFragment target, View source) {
    // The base binding runs first. Each lookup throws an exception naming the field if the id is
    // missing or the view has a different type.
    super(target, source);
    this.target = target;

    target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mHeadLl'", LinearLayout.class);
    target.mSearchTv = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearchTv'", TextView.class);
    target.mFilterGv = Utils.findRequiredViewAsType(source, R.id.gv_filter, "field 'mFilterGv'", GridView.class);
    target.mSchoolListRv = Utils.findRequiredViewAsType(source, R.id.rv_school_list, "field 'mSchoolListRv'", RecyclerView.class);
    target.mShadowView = Utils.findRequiredView(source, R.id.bg_shadow, "field 'mShadowView'");
    target.mMapListIv = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'mMapListIv'", ImageView.class);
    target.mMsgIv = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mMsgIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw. The fields are nulled so the fragment
    // holds no views after its layout is gone, and then the base fields are cleared.
    ServerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadLl = null;
    target.mSearchTv = null;
    target.mFilterGv = null;
    target.mSchoolListRv = null;
    target.mShadowView = null;
    target.mMapListIv = null;
    target.mMsgIv = null;

    super.unbind();
  }
}
