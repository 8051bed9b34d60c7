/*
 * A coin-screen menu entry whose name, icon and jump URL are all set at once by the constructor.
 */
package com.dranefen.android.ui.integral.entity;

public class GetIntegralObject {
    public GetIntegralObject(String menuName, String menuIcon, String jumpUrl) {
        this.menuName = menuName;
        this.menuIcon = menuIcon;
        this.jumpUrl = jumpUrl;
    }
    public String menuName;
    public String menuIcon;
    public String jumpUrl;
}
