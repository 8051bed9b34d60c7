/*
 * Connects SchoolDetailActivity's view fields to their layout ids and wires fourteen clickable
 * views to the activity's handler methods. The constructor looks up each id in the source view and
 * casts it to the field's type. For each clickable view it also stores the view in a numbered
 * field and installs a debouncing listener that calls the handler on the activity. unbind reverses
 * this: it nulls every activity field, removes each listener and nulls each holder, and only then
 * lets the base class unbind.
 */
package com.dranefen.android.ui.school;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.dranefen.android.view.BaiduMapContainer;
import com.dranefen.android.view.FlowLayout;
import com.dranefen.android.view.MyGridView;
import com.dranefen.android.view.RoundedImageView;

public class SchoolDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private SchoolDetailActivity target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can remove it.
   * tv_test, ll_comment, tv_rule_more and tv_rule_more_b have no field on the activity, so these
   * are the only references to them.
   */
  private View view2131230983;

  /**
   * Holds tv_dormitory, whose clicks call onDormitoryText.
   */
  private View view2131231276;

  /**
   * Holds iv_dormitory_close, whose clicks call onDormitoryClose.
   */
  private View view2131230913;

  /**
   * Holds tv_canteen, whose clicks call onCanTeenText.
   */
  private View view2131231246;

  /**
   * Holds iv_canteen_close, whose clicks call onCanteenClose.
   */
  private View view2131230909;

  /**
   * Holds tv_life_cost, whose clicks call onLifeCostText.
   */
  private View view2131231305;

  /**
   * Holds iv_life_cost_close, whose clicks call onLifeCostClose.
   */
  private View view2131230920;

  /**
   * Holds tv_school_lqfs_f1, whose clicks call showF1.
   */
  private View view2131231364;

  /**
   * Holds tv_school_lqfs_f2, whose clicks call showF2.
   */
  private View view2131231365;

  /**
   * Holds tv_school_lqfs_f3, whose clicks call showF3.
   */
  private View view2131231366;

  /**
   * Holds rl_sz, whose clicks call toSz.
   */
  private View view2131231103;

  /**
   * Holds tv_test, whose clicks call toLqfs.
   */
  private View view2131231406;

  /**
   * Holds ll_comment, whose clicks call commentLl.
   */
  private View view2131231084;

  /**
   * Holds tv_rule_more, whose clicks call onRuleMore.
   */
  private View view2131231354;

  @UiThread
  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
    // The base class binds its own views first. Each lookup below throws if its id is absent from
    // the source view, so the layout must contain every id listed here.
    super(target, source);

    this.target = target;

    // Reused for every clickable view, so the same lookup result can be cast into a field and also
    // kept in a holder for unbind.
    View view;
    // Views without a click handler are looked up and cast in a single call.
    target.mParentSv = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'mParentSv'", NestedScrollView.class);
    target.mSchoolLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_school_logo, "field 'mSchoolLogoIv'", RoundedImageView.class);
    target.mBaiduMapContainer = Utils.findRequiredViewAsType(source, R.id.rl_baidu, "field 'mBaiduMapContainer'", BaiduMapContainer.class);
    target.mPanoramaView = Utils.findRequiredViewAsType(source, R.id.panorama, "field 'mPanoramaView'", PanoramaView.class);
    target.mImgTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_img_tips, "field 'mImgTipsTv'", TextView.class);
    target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mSchoolNameTv'", TextView.class);
    target.mSchoolTagFl = Utils.findRequiredViewAsType(source, R.id.fl_school_tags, "field 'mSchoolTagFl'", FlowLayout.class);
    target.mLqfsRv = Utils.findRequiredViewAsType(source, R.id.rv_lqfs, "field 'mLqfsRv'", RecyclerView.class);
    target.mZhFenshuTv = Utils.findRequiredViewAsType(source, R.id.tv_zh_fenshu, "field 'mZhFenshuTv'", TextView.class);
    target.mZhTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_zh_tips, "field 'mZhTipsTv'", TextView.class);
    target.mSchoolCommentFl = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'mSchoolCommentFl'", FlowLayout.class);
    target.mSchoolMateLl = Utils.findRequiredViewAsType(source, R.id.ll_school_mate, "field 'mSchoolMateLl'", LinearLayout.class);
    target.mSchoolMateRv = Utils.findRequiredViewAsType(source, R.id.rv_schoolmate, "field 'mSchoolMateRv'", RecyclerView.class);
    target.mFacilitiesRl = Utils.findRequiredViewAsType(source, R.id.rl_facilities, "field 'mFacilitiesRl'", RelativeLayout.class);
    target.mMajorLl = Utils.findRequiredViewAsType(source, R.id.ll_major, "field 'mMajorLl'", LinearLayout.class);
    target.mMajorRv = Utils.findRequiredViewAsType(source, R.id.rv_major, "field 'mMajorRv'", RecyclerView.class);
    target.mMapWv = Utils.findRequiredViewAsType(source, R.id.wv_map, "field 'mMapWv'", WebView.class);
    target.mSchoolLocationDesc = Utils.findRequiredViewAsType(source, R.id.tv_school_location_desc, "field 'mSchoolLocationDesc'", TextView.class);
    target.mCityTv = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mCityTv'", TextView.class);
    target.mQuTv = Utils.findRequiredViewAsType(source, R.id.tv_qu, "field 'mQuTv'", TextView.class);
    // mLineView is kept as a plain View, so no cast is needed.
    target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    // tv_rule_more_b calls onRuleMoreB. tv_rule_more, further down, calls onRuleMore instead.
    target.mRuleLl = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'mRuleLl'", LinearLayout.class);
    // Only a handler is named for this view, so it goes straight into its holder with no activity
    // field.
    view = Utils.findRequiredView(source, R.id.tv_rule_more_b, "method 'onRuleMoreB'");
    view2131230983 = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter rather than this.target, which unbind
        // later sets to null.
        target.onRuleMoreB();
      }
    });
    target.mRuleRv = Utils.findRequiredViewAsType(source, R.id.rv_rule, "field 'mRuleRv'", RecyclerView.class);
    target.mLifeAndDormitoryLl = Utils.findRequiredViewAsType(source, R.id.ll_school_life, "field 'mLifeAndDormitoryLl'", LinearLayout.class);
    target.mDormitoryLl = Utils.findRequiredViewAsType(source, R.id.ll_dormitory, "field 'mDormitoryLl'", LinearLayout.class);
    // Views that are both a field and a click target are looked up once, then cast into the field
    // and kept in a holder.
    view = Utils.findRequiredView(source, R.id.tv_dormitory, "field 'mDormitoryTv' and method 'onDormitoryText'");
    // castView throws if the view is not a TextView, and names the field in its message.
    target.mDormitoryTv = Utils.castView(view, R.id.tv_dormitory, "field 'mDormitoryTv'", TextView.class);
    view2131231276 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDormitoryText();
      }
    });
    // Each close icon is paired with the text view before it: dormitory, canteen and life cost
    // each have one text handler and one close handler.
    view = Utils.findRequiredView(source, R.id.iv_dormitory_close, "field 'mDormitoryCloseIv' and method 'onDormitoryClose'");
    target.mDormitoryCloseIv = Utils.castView(view, R.id.iv_dormitory_close, "field 'mDormitoryCloseIv'", ImageView.class);
    view2131230913 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDormitoryClose();
      }
    });
    // The canteen section repeats the dormitory wiring: a container field, then a text view and a
    // close icon that each have their own handler.
    target.mCanteenLl = Utils.findRequiredViewAsType(source, R.id.ll_canteen, "field 'mCanteenLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_canteen, "field 'mCanteenTv' and method 'onCanTeenText'");
    target.mCanteenTv = Utils.castView(view, R.id.tv_canteen, "field 'mCanteenTv'", TextView.class);
    view2131231246 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCanTeenText();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_canteen_close, "field 'mCanTeenCloseIv' and method 'onCanteenClose'");
    target.mCanTeenCloseIv = Utils.castView(view, R.id.iv_canteen_close, "field 'mCanTeenCloseIv'", ImageView.class);
    view2131230909 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCanteenClose();
      }
    });
    target.mLifeCostLl = Utils.findRequiredViewAsType(source, R.id.ll_life_cost, "field 'mLifeCostLl'", LinearLayout.class);
    // The life-cost text and close icon follow the same pattern, with onLifeCostText and
    // onLifeCostClose as their handlers.
    view = Utils.findRequiredView(source, R.id.tv_life_cost, "field 'mLifeCostTv' and method 'onLifeCostText'");
    target.mLifeCostTv = Utils.castView(view, R.id.tv_life_cost, "field 'mLifeCostTv'", TextView.class);
    view2131231305 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLifeCostText();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_life_cost_close, "field 'mLifeCostCloseIv' and method 'onLifeCostClose'");
    target.mLifeCostCloseIv = Utils.castView(view, R.id.iv_life_cost_close, "field 'mLifeCostCloseIv'", ImageView.class);
    view2131230920 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLifeCostClose();
      }
    });
    target.mBasicInformationGv = Utils.findRequiredViewAsType(source, R.id.gv_information, "field 'mBasicInformationGv'", MyGridView.class);
    target.mLQFSResultTv = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mLQFSResultTv'", TextView.class);
    // The three tv_school_lqfs views call showF1, showF2 and showF3 respectively, one handler per
    // view.
    view = Utils.findRequiredView(source, R.id.tv_school_lqfs_f1, "field 'mLQFSTv1' and method 'showF1'");
    target.mLQFSTv1 = Utils.castView(view, R.id.tv_school_lqfs_f1, "field 'mLQFSTv1'", TextView.class);
    view2131231364 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showF1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school_lqfs_f2, "field 'mLQFSTv2' and method 'showF2'");
    target.mLQFSTv2 = Utils.castView(view, R.id.tv_school_lqfs_f2, "field 'mLQFSTv2'", TextView.class);
    view2131231365 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showF2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school_lqfs_f3, "field 'mLQFSTv3' and method 'showF3'");
    target.mLQFSTv3 = Utils.castView(view, R.id.tv_school_lqfs_f3, "field 'mLQFSTv3'", TextView.class);
    view2131231366 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showF3();
      }
    });
    // rl_sz is both a RelativeLayout field and the click target for toSz, while the text inside it
    // is bound separately as mSzTv.
    view = Utils.findRequiredView(source, R.id.rl_sz, "field 'mSzRl' and method 'toSz'");
    target.mSzRl = Utils.castView(view, R.id.rl_sz, "field 'mSzRl'", RelativeLayout.class);
    view2131231103 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSz();
      }
    });
    target.mSzTv = Utils.findRequiredViewAsType(source, R.id.tv_sz, "field 'mSzTv'", TextView.class);
    // tv_test calls toLqfs rather than any of the showF handlers used by the tabs above.
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'toLqfs'");
    view2131231406 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLqfs();
      }
    });
    // The whole ll_comment container is the click target, so a tap anywhere inside it calls
    // commentLl.
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'commentLl'");
    view2131231084 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentLl();
      }
    });
    // This is the last of the fourteen holders, and unbind clears it last as well.
    view = Utils.findRequiredView(source, R.id.tv_rule_more, "method 'onRuleMore'");
    view2131231354 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRuleMore();
      }
    });
  }

  /**
   * The target check and reset come first, so a second call throws before it touches any view.
   */
  @Override
  public void unbind() {
    SchoolDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so adding a binding also means adding its
    // reset.
    target.mParentSv = null;
    target.mSchoolLogoIv = null;
    target.mBaiduMapContainer = null;
    target.mPanoramaView = null;
    target.mImgTipsTv = null;
    target.mSchoolNameTv = null;
    target.mSchoolTagFl = null;
    target.mLqfsRv = null;
    target.mZhFenshuTv = null;
    target.mZhTipsTv = null;
    target.mSchoolCommentFl = null;
    target.mSchoolMateLl = null;
    target.mSchoolMateRv = null;
    target.mFacilitiesRl = null;
    target.mMajorLl = null;
    target.mMajorRv = null;
    target.mMapWv = null;
    target.mSchoolLocationDesc = null;
    target.mCityTv = null;
    target.mQuTv = null;
    target.mLineView = null;
    target.mRuleLl = null;
    target.mRuleRv = null;
    target.mLifeAndDormitoryLl = null;
    target.mDormitoryLl = null;
    target.mDormitoryTv = null;
    target.mDormitoryCloseIv = null;
    target.mCanteenLl = null;
    target.mCanteenTv = null;
    target.mCanTeenCloseIv = null;
    target.mLifeCostLl = null;
    target.mLifeCostTv = null;
    target.mLifeCostCloseIv = null;
    target.mBasicInformationGv = null;
    target.mLQFSResultTv = null;
    target.mLQFSTv1 = null;
    target.mLQFSTv2 = null;
    target.mLQFSTv3 = null;
    target.mSzRl = null;
    target.mSzTv = null;

    // Each listener is removed from its view before the holder is dropped, so no view keeps a
    // listener that calls into the activity.
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131231364.setOnClickListener(null);
    view2131231364 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231354.setOnClickListener(null);
    view2131231354 = null;

    // The base class unbinds last, after this class has released everything it set up.
    super.unbind();
  }
}
