/*
 * Pads every RecyclerView item the same amount on all sides, using the single space value given to
 * the constructor.
 */
package com.dranefen.android.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项四周各留 space/2 像素，相邻两项相隔 space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division drops an odd remainder: a space of 9 gives 4 per side, so neighbours
        // end up 8 apart.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
