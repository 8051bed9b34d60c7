/*
 * A TabLayout that can push its last tab to the right side of the screen. setUnequalSpacing waits
 * 300 ms so the tabs have been measured. It then sets the last tab's left margin to the screen
 * width left over after all tab widths, minus 20 dp.
 */
package com.dranefen.android.view;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.utils.WindowUtil;

/**
 * 自定义tab
 */
public class UnequalSpacingTabLayout extends TabLayout {
    public UnequalSpacingTabLayout(Context context) {
        super(context);
    }

    public UnequalSpacingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * The context must be an Activity, because the screen metrics are read through it.
     */
    public void setUnequalSpacing(){
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tab strip is expected as the TabLayout's first child. If it is a different
                // kind of view, nothing changes.
                View childAt = getChildAt(0);
                if (childAt != null && childAt instanceof LinearLayout) {
                    LinearLayout linearLayout = (LinearLayout) childAt;
                    View lastView = linearLayout.getChildAt(linearLayout.getChildCount() - 1);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lastView.getLayoutParams();
                    if (params != null){
                        DisplayMetrics metrics = WindowUtil.getDisplayMetrics((Activity) getContext());
                        int countChild = linearLayout.getChildCount();
                        // Starts from the full screen width and subtracts each tab's measured
                        // width, the last tab's included. For example, with a width of 1080 and
                        // three tabs of 200 each, 480 remains. If 20 dp is 60 px, the margin
                        // becomes 420.
                        int leftMargin = metrics.widthPixels;
                        for (int i=0;i < countChild; i++){
                            View childView  = linearLayout.getChildAt(i);
                            leftMargin = leftMargin - childView.getMeasuredWidth();
                        }
                        params.leftMargin = leftMargin - UIUtil.dip2px(getContext(),20);
                        // Changing the params alone does not update the layout. The new margin
                        // appears only after requestLayout runs.
                        lastView.requestLayout();
                    }
                }
            }
        },300);
    }
}
