/*
 * Returns the display metrics of the context's resources, whose widthPixels and heightPixels give
 * the screen size.
 */
package com.dranefen.android.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class WindowUtil {

    /**
     * 屏幕宽高
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
