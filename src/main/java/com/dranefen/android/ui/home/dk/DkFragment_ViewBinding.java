/*
 * Connects a DkFragment to the views of its layout. The constructor looks up each required view by
 * id, stores it in the matching fragment field, and attaches debounced click listeners that call
 * the fragment's handlers. unbind undoes all of this. The parent binding runs first on the way in,
 * through super(target, source), and last on the way out, through super.unbind(). The five View
 * fields are kept only so unbind can reach the clickable views again.
 */
package com.dranefen.android.ui.home.dk;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;
import com.dranefen.android.view.RoundedImageView;
import com.dranefen.android.view.refresh.RefreshLayout;

public class DkFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private DkFragment target;

  /**
   * Holds iv_share so unbind can remove its listener. The fields below do the same for tv_zan,
   * tv_writer_title, ll_zq_list and ll_main.
   */
  private View view2131297059;

  private View view2131297303;

  private View view2131297040;

  private View view2131297118;

  private View view2131297024;

  @UiThread
  public DkFragment_ViewBinding(final DkFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the id is absent from
    // source or the view has another type. A layout that drops or retypes one of these ids
    // therefore fails here instead of leaving a null field.
    target.mActionBarRl = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'mActionBarRl'", RelativeLayout.class);
    target.mParentRl = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'mParentRl'", RelativeLayout.class);
    target.mParentLl = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mParentLl'", LinearLayout.class);
    target.mBgRv = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'mBgRv'", RoundedImageView.class);
    target.mDKTitle1Tv = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mDKTitle1Tv'", TextView.class);
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'mCountdownView'", CountdownView.class);
    target.mTimeTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_time_tips, "field 'mTimeTipsTv'", TextView.class);
    target.mDKTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_dk_title, "field 'mDKTitleTv'", TextView.class);
    target.mNDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_n_days, "field 'mNDaysTv'", TextView.class);
    target.mDaysTv = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mDaysTv'", TextView.class);
    target.mDkTv = Utils.findRequiredViewAsType(source, R.id.tv_dk, "field 'mDkTv'", TextView.class);
    // tv_zan is both a field and a click target, so it is looked up once as a plain View, cast for
    // mZanTv and kept in view2131297303 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'mZanTv' and method 'zanDK'");
    target.mZanTv = Utils.castView(view, R.id.tv_zan, "field 'mZanTv'", TextView.class);
    view2131297303 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so a quick double tap normally reaches zanDK once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zanDK();
      }
    });
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameTv'", TextView.class);
    target.mCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mCodeIv'", ImageView.class);
    target.mZQRv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'mZQRv1'", RoundedImageView.class);
    target.mZQRv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'mZQRv2'", RoundedImageView.class);
    target.mZQRv3 = Utils.findRequiredViewAsType(source, R.id.rv_3, "field 'mZQRv3'", RoundedImageView.class);
    target.mZqTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_zq_title, "field 'mZqTitleTv'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSwipeRefreshLayout'", RefreshLayout.class);
    // iv_share, ll_zq_list, tv_writer_title and ll_main are bound only for clicks. No fragment
    // field holds them.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zq_list, "method 'toZQList'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toZQList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_writer_title, "method 'toWriterList'");
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWriterList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main, "method 'toGYList'");
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGYList();
      }
    });
  }

  @Override
  public void unbind() {
    DkFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches one of these views gets null instead of a view from
    // the released layout.
    target.mActionBarRl = null;
    target.mParentRl = null;
    target.mParentLl = null;
    target.mBgRv = null;
    target.mDKTitle1Tv = null;
    target.mCountdownView = null;
    target.mTimeTipsTv = null;
    target.mDKTitleTv = null;
    target.mNDaysTv = null;
    target.mDaysTv = null;
    target.mDkTv = null;
    target.mZanTv = null;
    target.mUserNameTv = null;
    target.mCodeIv = null;
    target.mZQRv1 = null;
    target.mZQRv2 = null;
    target.mZQRv3 = null;
    target.mZqTitleTv = null;
    target.mSwipeRefreshLayout = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the fragment reachable.
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;

    super.unbind();
  }
}
