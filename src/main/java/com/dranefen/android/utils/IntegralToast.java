/*
 * Shows the given text in a short toast on the given context, building and showing it in one call.
 */
package com.dranefen.android.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 金币提示
 */
public class IntegralToast {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
