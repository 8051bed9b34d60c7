/*
 * Colors each occurrence of each given substring in a text and sets the result on a TextView. The
 * two public overloads differ only in using red or a color resource, and both pass to setColor.
 */
package com.dranefen.android.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 给文字中的指定片段着色
 */
public class SpanUtils {

    public static void setSelectTextColor(TextView textView, String text, String[] selectTexts) {
        setColor(textView, Color.RED, text, selectTexts);
    }

    public static void setSelectTextColor(TextView textView, int colorResId, String text, String[] selectTexts) {
        // The resource id is turned into a color value through the view's resources.
        setColor(textView, textView.getResources().getColor(colorResId), text, selectTexts);
    }

    private static void setColor(TextView textView, int color, String text, String[] selectTexts) {
        SpannableString spannable = new SpannableString(text);
        for (String select : selectTexts) {
            int start = text.indexOf(select);
            // Empty search strings are skipped, otherwise indexOf would keep matching at position
            // 0. Matches do not overlap: in "aaa" the string "aa" colors only the first two
            // characters.
            while (start >= 0 && select.length() > 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + select.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(select, start + select.length());
            }
        }
        textView.setText(spannable);
    }
}
