package com.dranefen.android.view;

import android.widget.TextView;

/**
 * Clicks on the action bar's left and right buttons and on its two titles.
 */
public interface IActionBarClickListener {

    void onLeftClick(TextView leftTv);

    void onRightClick(TextView rightTv);

    /**
     * @param selected whether title one was already the selected one before this click
     */
    void onTitle1Click(TextView title1Tv, boolean selected);

    /**
     * @param selected whether title two was already the selected one before this click
     */
    void onTitle2Click(TextView title2Tv, boolean selected);
}
