/*
 * Plain holder for one dialog row; the adapter reads only content.
 */
package com.dranefen.android.view.adapter;

/**
 * desc : 弹窗数据
 *
 */

public class DialogContent {
    public String title;
    public String content;

}
