/*
 * Serializable holder for the address of the welcome-screen image.
 */
package com.dranefen.android.ui.welcome.entity;

import java.io.Serializable;

public class AppConfigBean implements Serializable{
    /**
     * 闪屏页面图片地址
     * */
    public String welcomeImgUrl = "";
}
