package com.dranefen.android.web;

/**
 * desc : WebView 页面交互
 *
 */

public class WebViewPresenter extends WebViewContract.Presenter {
}
