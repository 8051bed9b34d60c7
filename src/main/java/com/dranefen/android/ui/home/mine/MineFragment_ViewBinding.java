/*
 * Binds the views of the MineFragment layout to the fragment's fields, connects six clickable
 * views to its handler methods, and undoes all of it in unbind. The constructor runs after the
 * base binding. It looks up each view by id in source and stores it on target. Clickable views are
 * also kept in this class so unbind can detach their listeners. unbind works once per instance: it
 * clears the fragment's view fields and the listeners, then calls the base class's unbind.
 */
package com.dranefen.android.ui.home.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;

public class MineFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
    /**
     * Kept so unbind can reach the fragment; null means the bindings were already cleared, which
     * is what the second-call check tests.
     */
    private MineFragment target;
    /**
     * The clickable views are held here and not only on the fragment because the crash and ysxy
     * views have no fragment field, yet unbind still needs them to remove their listeners.
     */
    private View aboutClickView;
    private View findClickView;
    private View jzClickView;
    private View redPackageClickView;
    private View crashClickView;
    private View ysxyClickView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        // The base binding runs first, so the fields it sets are in place before this class binds
        // its own.
        super(target, source);

        this.target = target;

        target.mTopLl = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mTopLl'", LinearLayout.class);
        target.mAccountLl = Utils.findRequiredViewAsType(source, R.id.ll_head_info, "field 'mAccountLl'", LinearLayout.class);
        target.mAccountName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mAccountName'", TextView.class);
        target.mRoleTv = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mRoleTv'", TextView.class);
        target.mVipTv = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mVipTv'", TextView.class);
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
        target.mIntegralTv = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mIntegralTv'", TextView.class);
        target.mIntegralLl = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'mIntegralLl'", LinearLayout.class);
        target.mFeedbackTv = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'mFeedbackTv'", TextView.class);
        target.mSettingTv = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mSettingTv'", TextView.class);
        // Looked up as a plain View, so no class check is applied to this one.
        target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
        target.mAllIntegralTv = Utils.findRequiredViewAsType(source, R.id.tv_all_integral, "field 'mAllIntegralTv'", TextView.class);
        target.mCurrentIntegralTv = Utils.findRequiredViewAsType(source, R.id.tv_current_integral, "field 'mCurrentIntegralTv'", TextView.class);
        target.mCurrentDayIntegralTv = Utils.findRequiredViewAsType(source, R.id.tv_current_day_integral, "field 'mCurrentDayIntegralTv'", TextView.class);
        target.mMySsLl = Utils.findRequiredViewAsType(source, R.id.ll_my_ss, "field 'mMySsLl'", LinearLayout.class);
        // One local is reused for each clickable view: it is looked up once, cast for the field
        // where there is one, remembered for unbind, and given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_about, "field 'mAboutTv' and method 'onAbout'");
        target.mAboutTv = Utils.castView(view, R.id.tv_about, "field 'mAboutTv'", TextView.class);
        aboutClickView = view;
        // DebouncingOnClickListener ignores further clicks on any debouncing listener until the
        // main thread runs again, so a quick double tap calls onAbout once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_find, "field 'mFindTv' and method 'onFind'");
        target.mFindTv = Utils.castView(view, R.id.tv_find, "field 'mFindTv'", TextView.class);
        findClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFind();
            }
        });
        // The view with id tv_jz is stored in the field mSzTv, and its click goes to onJz.
        view = Utils.findRequiredView(source, R.id.tv_jz, "field 'mSzTv' and method 'onJz'");
        target.mSzTv = Utils.castView(view, R.id.tv_jz, "field 'mSzTv'", TextView.class);
        jzClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJz();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_red_package, "field 'mRedPackageTv' and method 'showRedPackage'");
        target.mRedPackageTv = Utils.castView(view, R.id.tv_red_package, "field 'mRedPackageTv'", TextView.class);
        redPackageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRedPackage();
            }
        });
        // Only a click handler is bound for this view; the fragment holds no field for it, and the
        // same holds for tv_ysxy below.
        view = Utils.findRequiredView(source, R.id.tv_crash, "method 'onCrash'");
        crashClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCrash();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ysxy, "method 'onYSXY'");
        ysxyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYSXY();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the binding's own reference can be nulled before the fragment's
        // fields are cleared.
        MineFragment target = this.target;
        // A second call to unbind stops here with an exception instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields means the fragment no longer holds the views of the layout being
        // torn down.
        target.mTopLl = null;
        target.mAccountLl = null;
        target.mAccountName = null;
        target.mRoleTv = null;
        target.mVipTv = null;
        target.mHeadIv = null;
        target.mIntegralTv = null;
        target.mIntegralLl = null;
        target.mFeedbackTv = null;
        target.mSettingTv = null;
        target.mLineView = null;
        target.mAllIntegralTv = null;
        target.mCurrentIntegralTv = null;
        target.mCurrentDayIntegralTv = null;
        target.mMySsLl = null;
        target.mAboutTv = null;
        target.mFindTv = null;
        target.mSzTv = null;
        target.mRedPackageTv = null;

        // Each listener captures target, so removing it stops the views from reaching the fragment
        // through their listeners.
        aboutClickView.setOnClickListener(null);
        aboutClickView = null;
        findClickView.setOnClickListener(null);
        findClickView = null;
        jzClickView.setOnClickListener(null);
        jzClickView = null;
        redPackageClickView.setOnClickListener(null);
        redPackageClickView = null;
        crashClickView.setOnClickListener(null);
        crashClickView = null;
        ysxyClickView.setOnClickListener(null);
        ysxyClickView = null;

        // The base class is unbound last, after this class has released its own views and
        // listeners.
        super.unbind();
    }
}
