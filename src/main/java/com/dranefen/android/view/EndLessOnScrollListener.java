package com.dranefen.android.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once the list is scrolled down to its last item. No new request is made
 * until the list has grown since the last one.
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager mLayoutManager;
    private int mCurrentPage = 1;
    private int mPreviousTotal = 0;
    private boolean mLoading = false;

    public EndLessOnScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = mLayoutManager.getItemCount();
        if (mLoading && totalItemCount > mPreviousTotal) {
            mLoading = false;
        }
        if (!mLoading && dy > 0 && mLayoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            mLoading = true;
            mPreviousTotal = totalItemCount;
            mCurrentPage++;
            onLoadMore(mCurrentPage);
        }
    }

    /**
     * @param currentPage the page to load, 2 for the first call
     */
    public abstract void onLoadMore(int currentPage);
}
