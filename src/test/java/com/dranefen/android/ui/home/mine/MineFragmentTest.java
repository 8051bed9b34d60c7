/*
 * Checks the 我的 tab: its header before and after login broadcasts, and the screens its links open.
 * openMine builds MainActivity, grants launch permissions, selects the fifth tab, and drains
 * started intents so started() sees only what later taps start. The @After step turns
 * MemoryCatch's setSh switch back off, because eachLinkOpensItsScreen turns it on and the shared
 * singleton would otherwise keep that value for later tests.
 */
package com.dranefen.android.ui.home.mine;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.Window;

import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.AboutActivity;
import com.dranefen.android.ui.account.FeedbackActivity;
import com.dranefen.android.ui.account.SettingActivity;
import com.dranefen.android.ui.account.information.AccountActivity;
import com.dranefen.android.ui.account.login.LoginActivity;
import com.dranefen.android.ui.account.msg.MsgActivity;
import com.dranefen.android.ui.home.MainActivity;
import com.dranefen.server.Json;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AppTest {

    /**
     * Set by openMine, then read by the tests and passed to texts().
     */
    private MainActivity activity;

    /** Opens the app's home and taps the 我的 tab. */
    private View openMine() {
        grantLaunchPermissions();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tl_tab);
        // The tab bar is expected to have five tabs, and index 4 is 我的.
        until(() -> tabs.getTabCount() == 5);
        tabs.getTabAt(4).select();
        // ll_head_info being shown is the sign that the 我的 page is displayed.
        until(() -> activity.findViewById(R.id.ll_head_info) != null && activity.findViewById(R.id.ll_head_info).isShown());
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        return activity.getWindow().getDecorView();
    }

    private static String started() {
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = shadowOf(app()).getNextStartedActivity();
        // An intent with no component, such as an implicit one, is reported by its toString, so
        // the caller still gets a string to match.
        return next.getComponent() == null ? next.toString() : next.getComponent().getClassName();
    }

    @After
    public void resetSwitch() {
        MemoryCatch.getInstance().setSh(false);
    }

    @Test
    public void theHeaderFollowsTheLoginBroadcastWithTheUsersPoints() {
        View root = openMine();
        // When signed out, the header shows 立即登录 and a tap goes to LoginActivity.
        assertTrue(texts(activity).contains("立即登录"));
        root.findViewById(R.id.ll_head_info).performClick();
        assertEquals(LoginActivity.class.getName(), started());

        JsonObject user = Json.find(server.db.getAsJsonArray("users"), "mobile", "13800000001");
        // The user returned by signIn gets a nickname and the stored user a signature before the
        // broadcast, so the header refresh has both to show.
        signIn("13800000001").memberNickname = "小明";
        MemoryCatch.getInstance().getUser().signature = "今天也要加油";
        // The login broadcast with loginState 1 makes the tab redraw its header. The wait ends
        // when the server record's allAmount appears.
        activity.sendBroadcast(new Intent("com.dranefen.android.login").putExtra("loginState", 1));
        until(() -> texts(activity).contains("| " + Json.num(user, "allAmount", 0) + " |"));
        String shown = texts(activity);
        assertTrue(shown, shown.contains("小明 | 今天也要加油  更多资料 >"));
        // currentAmount is shown as well, taken from the same server record.
        assertTrue(shown, shown.contains("| " + Json.num(user, "currentAmount", 0) + " |"));
        root.findViewById(R.id.ll_head_info).performClick();
        assertEquals(AccountActivity.class.getName(), started());

        // Clearing the user and sending loginState 0 returns the header to its signed-out state.
        MemoryCatch.getInstance().setUser(null);
        activity.sendBroadcast(new Intent("com.dranefen.android.login").putExtra("loginState", 0));
        until(() -> texts(activity).contains("立即登录"));
        assertFalse(texts(activity).contains("小明"));
    }

    @Test
    public void eachLinkOpensItsScreen() {
        // The switch is set before the page opens, so the page is drawn with it on.
        MemoryCatch.getInstance().setSh(true);
        signIn("13800000001");
        View root = openMine();
        root.findViewById(R.id.tv_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), started());
        root.findViewById(R.id.tv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), started());
        root.findViewById(R.id.tv_about).performClick();
        assertEquals(AboutActivity.class.getName(), started());
        root.findViewById(R.id.tv_find).performClick();
        // endsWith and contains are used here because those screens are matched by class name
        // only.
        assertTrue(started().endsWith("HomeSearchActivity"));
        root.findViewById(R.id.tv_crash).performClick();
        assertTrue(started().endsWith("CashActivity"));
        root.findViewById(R.id.tv_jz).performClick();
        assertTrue(started().contains("Jz"));
        root.findViewById(R.id.tv_ysxy).performClick();
        // The two web links start intents whose webUrl extras are checked directly.
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("https://app.example/ys.html", shadowOf(app()).getNextStartedActivity().getStringExtra("webUrl"));
        root.findViewById(R.id.tv_vip).performClick();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("https://app.example/#/home", shadowOf(app()).getNextStartedActivity().getStringExtra("webUrl"));
        // The toolbar's 消息 item, as the window hands it to the activity and on to the tab.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.menu_msg).setTitle("消息"));
        assertEquals(MsgActivity.class.getName(), started());
    }
}
