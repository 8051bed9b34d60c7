/*
 * Holds the display name of one news menu entry.
 */
package com.dranefen.android.ui.news.entity;

/**
 * 描述：资讯新闻菜单实体类
 */
public class NewsMenuObject {
    public String menuName;
}
