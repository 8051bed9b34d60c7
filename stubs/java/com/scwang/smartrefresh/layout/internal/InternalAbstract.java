// Stand-in for SmartRefreshLayout 1.x's InternalAbstract, written from this app's callers.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

/**
 * Base of headers and footers: a RelativeLayout that shows either itself or the view it wraps.
 */
public abstract class InternalAbstract extends RelativeLayout implements RefreshInternal {

    protected View mWrappedView;

    protected InternalAbstract(@NonNull View wrapper) {
        this(wrapper, null);
    }

    protected InternalAbstract(@NonNull View wrapper, @Nullable RefreshInternal wrappedInternal) {
        super(wrapper.getContext(), null, 0);
        mWrappedView = wrapper;
    }

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mWrappedView = this;
    }

    @NonNull
    @Override
    public View getView() {
        return mWrappedView;
    }
}
