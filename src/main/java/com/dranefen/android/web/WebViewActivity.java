/*
 * Opens a URL passed in the launching intent's extras. It configures the WebView and sets the
 * title first. When isLocalWeb is set it hands the URL to another app through ACTION_VIEW;
 * otherwise it loads the URL in place after normalizing it to an http or https address. When no
 * title was supplied, the page's own title fills it after loading, and Back steps through WebView
 * history before leaving.
 */
package com.dranefen.android.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;

/**
 * desc : 打开网页窗口
 *
 */
@Route(path = "/webview/home")
public class WebViewActivity extends BaseActivity<WebViewContract.Presenter> implements WebViewContract.View{

    /**
     * Extras keys: WEB_URL, WEB_TITLE and HIDE_BAR hold strings, and IS_LOCAL_WEB holds a boolean.
     */
    public static final String WEB_URL = "webUrl";
    public static final String WEB_TITLE = "webTitle";
    public static final String HIDE_BAR = "hideBar";
    public static final String IS_LOCAL_WEB = "isLocalWeb";

    @BindView(R.id.web)
    WebView mWebView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.web_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected void initView() {
        // Settings and the WebViewClient are applied before any load, so the first page already
        // uses them.
        setWebViewSetting();

        setToolBar(getIntent().getExtras());
        // When isLocalWeb is true, this activity stays open after launching the external viewer,
        // and the WebView loads nothing.
        if(isLocalWeb(getIntent().getExtras())){
            Uri uri = Uri.parse(getIntent().getExtras().getString(WEB_URL));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            mWebView.loadUrl(getUrl(getIntent().getExtras()));
        }
    }

    private boolean isLocalWeb(Bundle extra){
        boolean isLocalWeb = false;
        if (extra != null){
            // A missing key reads as false.
            isLocalWeb = extra.getBoolean(IS_LOCAL_WEB);
        }
        return isLocalWeb;
    }
    private void setToolBar(Bundle extra){

        if (extra != null){
            // A null title extra leaves the title empty, so onPageFinished later fills it from the
            // page.
            setTitle(extra.getString(WEB_TITLE));
            //0:不隐藏bar 1:隐藏bar
            if (!TextUtils.isEmpty(extra.getString(HIDE_BAR))){
                extra.getString(HIDE_BAR).equals("1");
            }
        }

    }

    @SuppressLint("WrongConstant")
    private void setWebViewSetting(){

        WebSettings setting = mWebView.getSettings();
        //设置交互模式
        setting.setJavaScriptEnabled(true);
        //支持 viewport 宽度
        setting.setUseWideViewPort(true);
        //设置此属性，可任意比例缩放。大视图模式
        setting.setLoadWithOverviewMode(true);
        //https页面中仍可加载http的图片等内容，但不加载http的脚本等主动内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //是否使用缩放功能
        setting.setSupportZoom(true);
        //设置内置缩放控件。原网页若设置了此属性为false将不起作用
        setting.setBuiltInZoomControls(true);
        //是否隐藏缩放按钮
        setting.setDisplayZoomControls(false);
        //缓存模式设置(将在下次启动app时，优先加载本地缓存网页并且不判断是否为最新)
        setting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        setting.setAllowFileAccess(true);
        //支持通过JS打开新窗口
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        setting.setLoadsImagesAutomatically(true);
        //设置编码格式
        setting.setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Log.d("网页请求：",url);
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                // Only an empty title is filled, so a title given in WEB_TITLE is never
                // overwritten by the page title.
                if (TextUtils.isEmpty(getTitle())){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setTitle(view.getTitle());
                        }
                    });
                }
            }
        });
    }
    @SuppressLint("WrongConstant")
    private String getUrl(Bundle b){

        // A null bundle falls through and returns the empty string, which is then passed to
        // loadUrl.
        String url = "";
        if (b != null){
           String urlString = b.getString(WEB_URL);
            // An empty or missing URL shows a toast and finishes the activity; the returned empty
            // string still reaches loadUrl.
            if (TextUtils.isEmpty(urlString)){
                Toast.makeText(mContext, "跳转链接不存在",Toast.LENGTH_SHORT).show();
                finish();
                return "";
            }
            if (!urlString.regionMatches(true, 0, "http://", 0, 7)
                    && !urlString.regionMatches(true, 0, "https://", 0, 8)){
                url = "http://" + b.getString(WEB_URL);
            }else {
                url = urlString;
            }
        }

        return url;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history; otherwise default handling
        // closes the activity.
        if(keyCode== KeyEvent.KEYCODE_BACK&& mWebView.canGoBack()){
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
