// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout, written from this app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * A FrameLayout around the content. Pulling the content down past the trigger height and letting
 * go refreshes; reaching the end of the content (by scrolling, or pulling up there) loads more.
 * Each ends with finishRefresh / finishLoadMore. The children stack as in a FrameLayout.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private float mDragRate = 0.5f;
    private float mHeaderTriggerRate = 1f;
    private float mHeaderMaxDragRate = 2f;
    private View mHeaderView;
    private View mFooterView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private SimpleMultiPurposeListener mMultiPurposeListener;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Only content that has left its top can have been scrolled to its end.
            if (canContentScroll(-1)) {
                loadMoreAtEnd();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * While set, reaching the end loads nothing more.
     */
    public void setNoMoreData(boolean noMoreData) {
        // Only the flag is kept and the footer is not told, unlike SmartRefreshLayout, which also
        // switches its footer to a no-more-data look.
        mNoMoreData = noMoreData;
    }

    /**
     * How far the content moves per pixel of finger travel.
     */
    public void setDragRate(float rate) {
        mDragRate = rate;
    }

    /**
     * The part of the header height the pull must reach for a release to refresh.
     */
    public void setHeaderTriggerRate(float rate) {
        mHeaderTriggerRate = rate;
    }

    /**
     * The farthest pull, in header heights.
     */
    public void setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header.getView();
        ViewGroup.LayoutParams params = mHeaderView.getLayoutParams();
        int height = params != null && params.height > 0 ? params.height : defaultPartHeight();
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        mHeaderView.setTranslationY(-height);
    }

    public void setRefreshFooter(RefreshFooter footer) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footer.getView();
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // In this stub the footer sits over the bottom of the content and is only shown or hidden,
        // unlike SmartRefreshLayout, which moves the content up to reveal the footer below it.
        mFooterView.setVisibility(GONE);
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    /**
     * Starts a refresh as a completed pull would. Returns false when busy.
     */
    public boolean autoRefresh() {
        if (mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return false;
        }
        setState(RefreshState.Refreshing);
        // The content jumps to the header height and onRefresh runs at once, unlike
        // SmartRefreshLayout, which animates the pull down first and calls the listener when that
        // ends.
        setContentOffset(headerHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public void finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            // The content snaps back at once, unlike SmartRefreshLayout, which animates it back
            // after a short delay.
            setContentOffset(0);
            setState(RefreshState.None);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (canStartPull(dy)) {
                    mDragging = true;
                    return true;
                }
                if (dy < -mTouchSlop) {
                    loadMoreAtEnd();
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: keep it so a pull can still start.
                mDownY = ev.getY();
                mDragging = false;
                return mEnableRefresh || mEnableLoadMore;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging && canStartPull(dy)) {
                    mDragging = true;
                }
                if (mDragging) {
                    float offset = Math.min(Math.max(dy * mDragRate, 0), headerHeight() * mHeaderMaxDragRate);
                    setContentOffset(offset);
                    setState(offset >= headerHeight() * mHeaderTriggerRate ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (dy < -mTouchSlop) {
                    loadMoreAtEnd();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        autoRefresh();
                    } else {
                        setContentOffset(0);
                        setState(RefreshState.None);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canStartPull(float dy) {
        return mEnableRefresh && mState == RefreshState.None && dy > mTouchSlop && !canContentScroll(-1);
    }

    private void loadMoreAtEnd() {
        if (mEnableLoadMore && !mNoMoreData && mState == RefreshState.None && mLoadMoreListener != null
                && !canContentScroll(1)) {
            setState(RefreshState.Loading);
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mFooterView != null) {
            mFooterView.setVisibility(state == RefreshState.Loading ? VISIBLE : GONE);
        }
        if (mMultiPurposeListener != null) {
            // Only the multi-purpose listener hears the change in this stub; the header and footer
            // get no state or moving callbacks, unlike SmartRefreshLayout, which passes each state
            // change to them too.
            mMultiPurposeListener.onStateChanged(this, old, state);
        }
    }

    /**
     * Moves the content (every child but the header and footer) down by offset, the header with it.
     */
    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                child.setTranslationY(offset - headerHeight());
            } else if (child != mFooterView) {
                child.setTranslationY(offset);
            }
        }
    }

    private int headerHeight() {
        return mHeaderView != null ? mHeaderView.getLayoutParams().height : defaultPartHeight();
    }

    private int defaultPartHeight() {
        return (int) (100 * getResources().getDisplayMetrics().density);
    }

    /**
     * Whether the scrolling view inside the content can still scroll up (-1) or down (1).
     */
    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView && child.getVisibility() == VISIBLE) {
                View target = findScrollingView(child);
                if (target != null) {
                    return target.canScrollVertically(direction);
                }
            }
        }
        return false;
    }

    private static View findScrollingView(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
