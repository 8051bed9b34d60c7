/*
 * Holds one dialog row: content is the text BottomDialogAdapter displays in tv_content, and title
 * sits alongside it.
 */
package com.dranefen.android.ui.adapter;

public class DialogContent {
    public String content;
    public String title;
}
