/*
 * Pairs an empty view interface with an abstract presenter bound to that view, for the web page
 * screen.
 */
package com.dranefen.android.web;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

/**
 * desc : WebView 页面管理
 *
 */

public interface WebViewContract {

    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<WebViewContract.View>{

    }
}
