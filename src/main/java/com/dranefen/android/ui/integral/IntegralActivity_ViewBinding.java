/*
 * Binds IntegralActivity's view fields and click handlers from a view tree and undoes this in
 * unbind. The constructor looks up each required view by id and stores it in the matching field of
 * target. It wraps the three clickable views in DebouncingOnClickListener so each forwards to
 * toExchange, toCash or toHistory. Those three views are kept in fields so unbind can detach their
 * listeners; unbind also nulls every bound field and the target.
 */
package com.dranefen.android.ui.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.dranefen.android.view.MyGridView;

/**
 * 我的金币页面绑定
 */

public class IntegralActivity_ViewBinding extends BaseActivity_ViewBinding {
    private IntegralActivity target;

    /**
     * Clickable views held only until unbind removes their listeners.
     */
    private View view2131231280;
    private View view2131231414;
    private View view2131230962;

    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
        // The base binding runs first, then this class's fields are bound.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.mTopLl = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mTopLl'", LinearLayout.class);
        target.mBannerIv = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mBannerIv'", ImageView.class);
        target.mMenuGv = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'mMenuGv'", MyGridView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'",TextView.class);
        target.mAdRl = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'mAdRl'",RelativeLayout.class);
        target.mCurrentDayIntegralTv = Utils.findRequiredViewAsType(source, R.id.tv_current_day_integral, "field 'mCurrentDayIntegralTv'",TextView.class);
        target.mCurrentIntegralTv = Utils.findRequiredViewAsType(source, R.id.tv_current_integral, "field 'mCurrentIntegralTv'",TextView.class);
        target.mAllIntegralTv = Utils.findRequiredViewAsType(source, R.id.tv_all_integral, "field 'mAllIntegralTv'",TextView.class);
        view2131231280 = Utils.findRequiredView(source, R.id.tv_exchange, "method 'toExchange'");
        // DebouncingOnClickListener drops clicks that follow too closely, so a double tap starts
        // the route once.
        view2131231280.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toExchange();
            }
        });
        view2131231414 = Utils.findRequiredView(source, R.id.tv_tixian, "method 'toCash'");
        view2131231414.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCash();
            }
        });
        view2131230962 = Utils.findRequiredView(source, R.id.ll_history, "method 'toHistory'");
        view2131230962.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toHistory();
            }
        });
    }

    @Override
    public void unbind() {
        IntegralActivity target = this.target;
        // A second unbind throws; target is cleared before the fields so this check catches any
        // later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopLl = null;
        target.mBannerIv = null;
        target.mMenuGv = null;
        target.mRightTv = null;
        target.mAdRl = null;
        target.mCurrentDayIntegralTv = null;
        target.mCurrentIntegralTv = null;
        target.mAllIntegralTv = null;

        // Listeners are removed so the views no longer reference the activity.
        view2131231280.setOnClickListener(null);
        view2131231280 = null;
        view2131231414.setOnClickListener(null);
        view2131231414 = null;
        view2131230962.setOnClickListener(null);
        view2131230962 = null;


        // super.unbind runs last, after this class's bindings are cleared.
        super.unbind();
    }
}
