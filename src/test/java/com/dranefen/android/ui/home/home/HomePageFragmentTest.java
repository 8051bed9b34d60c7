/*
 * Drives the home tab of the app shell under Robolectric against the in-process test server, and
 * checks what the tab shows and where its taps lead. home() opens the shell through its router
 * path and waits for the dashboard to draw. tapAndFollow empties the queue of started intents,
 * clicks a view and returns the intent that click started. One test adds an item to the server's
 * homeConfig menu and removes it in a finally block, so later tests see the seeded config. The
 * red-package tests read the shown dialogs through ShadowDialog and the stored red packages in
 * server.db.
 */
package com.dranefen.android.ui.home.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.ui.account.FeedbackActivity;
import com.dranefen.android.ui.account.login.LoginActivity;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.utils.SharedPreferencesHelper;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.home.home.dialog.RedPackageDialog;
import com.dranefen.android.ui.integral.redpackage.RedPackageResultActivity;
import com.dranefen.server.Json;
import com.dranefen.android.ui.home.MainActivity;
import com.dranefen.android.ui.home.MainActivityTest;
import com.dranefen.android.ui.home.recommend.RecommendArticlesDetailActivity;
import com.dranefen.android.ui.news.NewsHomeActivity;
import com.dranefen.android.web.WebViewActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePageFragmentTest extends AppTest {

    /** Opens the app shell on its home tab and waits for the dashboard. */
    static MainActivity home() {
        MainActivity activity = MainActivityTest.open(ARouter.getInstance().build("/home/main"));
        // The test waits for the "找大学" label as the sign that the config has been drawn, so
        // callers can look up dashboard views as soon as home() returns.
        until(() -> withText(activity.getWindow().getDecorView(), "找大学") != null);
        return activity;
    }

    private static Intent tapAndFollow(View view) {
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        view.performClick();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // getNextStartedActivity both returns and consumes the intent, so the queue is empty again
        // for the next tap.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void theDashboardShowsTheConfigAndItsTapsOpenTheirLinks() {
        MainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        String shown = texts(activity);
        // The whole shown text is passed as the assertion message, so a failure prints what the
        // dashboard actually rendered.
        assertTrue(shown, shown.contains("热门资讯:  高考倒计时30天复习计划  志愿填报的五个常见误区  2024年高考报名人数公布"));
        assertTrue(shown.contains("学校地图 | 看看学校在哪里"));

        // The tap goes to the label's parent, and for 意见反馈 to its grandparent, which is the view
        // the test expects to carry the click handler.
        assertEquals(NewsHomeActivity.class.getName(), tapAndFollow((View) withText(root, "资讯").getParent()).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), tapAndFollow((View) withText(root, "意见反馈").getParent().getParent()).getComponent().getClassName());
        Intent notice = tapAndFollow(activity.findViewById(R.id.ll_notice));
        assertEquals(RecommendArticlesDetailActivity.class.getName(), notice.getComponent().getClassName());

        // The banner's first child is taken as its ViewPager, and that pager's first child as the
        // first banner page.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        Intent web = tapAndFollow(banner.getChildAt(0));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The banner's link and title reach WebViewActivity as the webUrl and webTitle extras.
        assertEquals("https://web.example/guide/zhiyuan", web.getStringExtra("webUrl"));
        assertEquals("高考志愿填报指南", web.getStringExtra("webTitle"));
    }

    @Test
    public void pullToRefreshShowsTheChangedConfig() {
        MainActivity activity = home();
        JsonObject item = new JsonObject();
        item.addProperty("id", "5");
        item.addProperty("name", "学习资料");
        item.addProperty("typeName", "应用");
        item.addProperty("jumpUrl", "/news/list");
        // The menu is edited while holding server.db's monitor, the same lock these tests take
        // around other changes to the shared store.
        synchronized (server.db) {
            server.db.getAsJsonObject("homeConfig").getAsJsonArray("menu").add(item);
        }
        try {
            SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
            // autoRefresh starts a pull-to-refresh as a user's pull would, so the added 学习资料 item
            // appears only after the config is fetched again.
            refresh.autoRefresh();
            until(() -> withText(activity.getWindow().getDecorView(), "学习资料") != null);
            // A state of RefreshState.None once the item shows means the refresh has finished
            // rather than being left running.
            assertEquals(com.scwang.smartrefresh.layout.constant.RefreshState.None, refresh.getState());
        } finally {
            // Removing the same object in finally restores the seeded menu even when an assertion
            // fails.
            server.db.getAsJsonObject("homeConfig").getAsJsonArray("menu").remove(item);
        }
    }

    private static RedPackageDialog redPackageDialog() {
        // ShadowDialog also lists dialogs that were later dismissed, so the isShowing check keeps
        // only a RedPackageDialog still on screen; the method returns null when there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof RedPackageDialog && d.isShowing()) return (RedPackageDialog) d;
        }
        return null;
    }

    @Test
    public void todaysRedPackagePromptsOpensAndShowsItsResult() {
        // The redShow preference is reset before the shell opens; the test then expects the daily
        // dialog to appear.
        SharedPreferencesHelper.getInstance().saveData("redShow", "");
        grantLaunchPermissions();
        signIn("13800000003");
        home();
        until(() -> redPackageDialog() != null);
        RedPackageDialog dialog = redPackageDialog();
        assertEquals("恭喜你获得一个每日红包", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        dialog.findViewById(R.id.tv_open).performClick();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent result = shadowOf(app()).getNextStartedActivity();
        assertEquals(RedPackageResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen receives the server's whole reply as the serializable redPackageResult
        // extra, and the red package id in that reply finds the stored record.
        GetRedPackageResponse response = (GetRedPackageResponse) result.getSerializableExtra("redPackageResult");
        JsonObject stored = Json.find(server.db.getAsJsonArray("redPackages"), "id", response.data.redPackage.id);
        // The first receiver recorded on the server is user "3", the account signed in above.
        assertEquals("3", Json.str(stored.getAsJsonArray("receiveUsers").get(0).getAsJsonObject(), "userId"));
        // After the package is opened, todayShow is expected to be true, which marks today's
        // prompt as shown.
        assertTrue(MemoryCatch.getInstance().todayShow());
    }

    @Test
    public void theRedPackageEntrySignedOutAsksForLogin() {
        grantLaunchPermissions();
        MainActivity activity = home();
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        activity.findViewById(R.id.tv_red_package).performClick();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // When signed out, the entry goes to login and no red package dialog is left on screen.
        assertTrue(redPackageDialog() == null);
    }
}
