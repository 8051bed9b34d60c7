/*
 * Opens a link through ARouter. createJump stores the URL and title, and the with methods collect
 * extras in a Bundle. start then picks the route: http and https links go to the web page route
 * with the URL and title, and any other string is parsed as a route URI. The collected extras are
 * copied onto the postcard before navigation.
 */
package com.dranefen.android.utils;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * 统一跳转：http(s)地址打开网页，"/path?k=v" 走ARouter路由。
 * 路由地址的参数按目标页@Autowired字段的类型传入（ARouter按Uri处理）。
 */
public class JumpUrlUtils {
    /**
     * Route path of the in-app web page, which receives the link as webUrl and the title as
     * webTitle.
     */
    private static final String WEB_PATH = "/webview/home";

    private String mUrl;
    private String mTitle;
    /**
     * Extras gathered by the with calls; a later call with the same key replaces the earlier
     * value.
     */
    private Bundle mExtras = new Bundle();

    private JumpUrlUtils(String url, String title) {
        mUrl = url;
        mTitle = title;
    }

    public static JumpUrlUtils createJump(String url) {
        return new JumpUrlUtils(url, null);
    }

    public static JumpUrlUtils createJump(String url, String title) {
        return new JumpUrlUtils(url, title);
    }

    public JumpUrlUtils with(String key, String value) {
        mExtras.putString(key, value);
        return this;
    }

    public JumpUrlUtils with(String key, int value) {
        mExtras.putInt(key, value);
        return this;
    }

    public JumpUrlUtils with(String key, boolean value) {
        mExtras.putBoolean(key, value);
        return this;
    }

    public JumpUrlUtils with(String key, Serializable value) {
        mExtras.putSerializable(key, value);
        return this;
    }

    /**
     * 网页标题
     */
    public JumpUrlUtils with(String title) {
        mTitle = title;
        return this;
    }

    public void start() {
        // A null or empty URL makes start do nothing.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        Postcard postcard;
        if (mUrl.startsWith("http://") || mUrl.startsWith("https://")) {
            postcard = ARouter.getInstance().build(WEB_PATH)
                    .withString("webUrl", mUrl)
                    .withString("webTitle", mTitle);
        } else {
            postcard = ARouter.getInstance().build(Uri.parse(mUrl));
        }
        // Extras are added after the route is built, so a with key named webUrl or webTitle
        // replaces the value set above.
        postcard.getExtras().putAll(mExtras);
        postcard.navigation();
    }
}
