/*
 * ButterKnife binding for NewsHomeActivity. The constructor finds the two required views under
 * source and stores them in the activity's fields. unbind sets those fields to null and can run
 * only once for each binding.
 */
package com.dranefen.android.ui.news;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;

public class NewsHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private NewsHomeActivity target;

    @UiThread
    public NewsHomeActivity_ViewBinding(NewsHomeActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsHomeActivity_ViewBinding(NewsHomeActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted field name goes into that error message.
        target.mMenuTb = Utils.findRequiredViewAsType(source, R.id.tb_menu, "field 'mMenuTb'", TabLayout.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mContentVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewsHomeActivity target = this.target;
        // A second unbind finds target null and throws instead of running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMenuTb = null;
        target.mContentVp = null;

        super.unbind();
    }
}
