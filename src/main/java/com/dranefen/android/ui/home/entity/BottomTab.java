/*
 * Holds one bottom tab's name, URL and int image value, all set through the single constructor.
 */
package com.dranefen.android.ui.home.entity;

public class BottomTab {
    public String tabName;
    public String tabUrl;
    public int tabImg;
    public BottomTab(String name,String url,int img){
        this.tabName = name;
        this.tabUrl = url;
        this.tabImg = img;
    }
}
