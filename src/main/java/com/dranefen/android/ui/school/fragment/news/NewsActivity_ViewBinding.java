/*
 * Binds NewsActivity's news list and empty-state layout to its fields and releases them on unbind.
 */
package com.dranefen.android.ui.school.fragment.news;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity_ViewBinding;
import com.dranefen.android.view.MyListView;

public class NewsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private NewsActivity target;

    /**
     * The single-argument form binds against the window's decor view, so the whole activity layout
     * is searched.
     */
    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if either id is missing or the view type differs, so both fields are non-null
        // once construction returns.
        target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mNewsLv'", MyListView.class);
        target.mNoResultLl = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'mNoResultLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        // A repeated unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewsLv = null;
        target.mNoResultLl = null;

        super.unbind();
    }
}
