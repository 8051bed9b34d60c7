/*
 * Adds a RecyclerView scroll listener that calls onScrollToBottom when a downward scroll leaves no
 * more content below. Subclasses override the empty callbacks. A null view is ignored, and the top
 * is never reported.
 */
package com.dranefen.android.view.refresh;

import android.support.v7.widget.RecyclerView;

/**
 * desc : RecyclerView 滑动监听
 *
 */

public class RecycleViewListenerScroll implements IListenerScroll {

    private RecyclerView mRefreshRecycleView;

    public RecycleViewListenerScroll(RecyclerView recycleView){
        if (recycleView != null){
            mRefreshRecycleView = recycleView;
            setListener();
        }

    }

    private void setListener(){
        mRefreshRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0){
                    // canScrollVertically(1) is true while content remains below, so false here
                    // means the end has been reached.
                    boolean isBottom = mRefreshRecycleView.canScrollVertically(1);
                    if (!isBottom){
                        onScrollToBottom();
                    }

                }
            }
        });
    }

    @Override
    public void onScrollToTop() {

    }

    @Override
    public void onScrollToBottom() {

    }

    @Override
    public void onScroll() {

    }
}
