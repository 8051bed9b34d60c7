/*
 * Filter sent with each news list request; the presenter writes the requested type into it.
 */
package com.dranefen.android.ui.news.entity;

import java.io.Serializable;

public class NewsFilter implements Serializable {
    public String type;

    public String title; // 新闻标题
}
