package com.dranefen.android.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the same spacing, in pixels, around every item of a RecyclerView.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private int mLeft;
    private int mTop;
    private int mBottom;
    private int mRight;

    /**
     * Note the order: left, top, bottom, right.
     */
    public ItemDecoration(int left, int top, int bottom, int right) {
        mLeft = left;
        mTop = top;
        mBottom = bottom;
        mRight = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
