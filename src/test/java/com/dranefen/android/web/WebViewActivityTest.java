/*
 * Checks that WebViewActivity, reached through the /webview/home route, loads its link under the
 * given title, finishes with a toast when no link is given, and hands a local web link to the
 * browser.
 */
package com.dranefen.android.web;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.AppTest;
import com.dranefen.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTest {

    /**
     * In Robolectric, navigation only records the started intent on the application; the activity
     * is then built from that intent so that its extras reach it.
     */
    private static WebViewActivity open(com.alibaba.android.arouter.facade.Postcard postcard) {
        postcard.navigation();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void thePageLoadsUnderItsTitle() {
        WebViewActivity activity = open(ARouter.getInstance().build("/webview/home")
                .withString("webUrl", "web.example/guide").withString("webTitle", "报考指南"));
        assertEquals("报考指南", activity.getTitle().toString());
        assertEquals("http://web.example/guide", shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void aMissingLinkSaysSoAndCloses() {
        // No webUrl extra is given, so the activity must toast 跳转链接不存在 and finish.
        WebViewActivity activity = open(ARouter.getInstance().build("/webview/home").withString("webTitle", "空"));
        assertTrue(ShadowToast.showedToast("跳转链接不存在"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLocalWebLinkOpensTheBrowser() {
        WebViewActivity activity = open(ARouter.getInstance().build("/webview/home")
                .withString("webUrl", "https://web.example/lucky").withBoolean("isLocalWeb", true));
        // With isLocalWeb true, the same https link must leave in an ACTION_VIEW intent rather
        // than load in the page.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://web.example/lucky", browser.getDataString());
    }
}
