/*
 * Supplies a custom pull-to-refresh header for SmartRefreshLayout by extending the library's
 * InternalAbstract base. It adds one behaviour, getView, which inflates the header layout once and
 * hands the same view back on every later call. The other constructors only forward to the base
 * class.
 */
package com.dranefen.android.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.dranefen.android.R;

public class RefreshHeadView extends InternalAbstract implements RefreshHeader {
    /**
     * Holds the inflated header so that getView builds it only once. It stays null until the first
     * call.
     */
    private View mHeadView;

    protected RefreshHeadView(@NonNull View wrapper, @Nullable RefreshInternal wrappedInternal) {
        super(wrapper, wrappedInternal);
    }

    protected RefreshHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Forwards a defStyleAttr of 0, so no default style attribute is applied. RefershManager calls
     * this constructor with null attributes.
     */
    public RefreshHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected RefreshHeadView(@NonNull View wrapper) {
        super(wrapper);
    }

    @NonNull
    @Override
    public View getView() {
        if (mHeadView != null) {
            return mHeadView;
        }
        // Inflated with no parent, so the layout root's own params are dropped and the params
        // below replace them. The view is inflated on the first call and reused afterwards.
        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.item_refresh_head,null);
        // The height is 400 raw pixels, not dp, so the header's physical size changes with screen
        // density.
        mHeadView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,400));
        return mHeadView;
    }
}
