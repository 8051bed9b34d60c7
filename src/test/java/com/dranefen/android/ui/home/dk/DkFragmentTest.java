/*
 * Tests the countdown tab of the home screen. It also holds helpers the other dk tests import:
 * opening a home tab by its title, and a tap that runs the main looper around it. The tests cover
 * the countdown to a target time set in MemoryCatch, the daily motto with its like count kept in
 * the server's gys array, a reload on pull-down, the early risers preview built from zqs, and the
 * share card. Each test that seeds the store removes what it added in finally, and resetTarget
 * puts the target back after every test.
 */
package com.dranefen.android.ui.home.dk;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.MainActivity;
import com.dranefen.android.ui.home.dk.ph.ZQPHListActivity;
import com.dranefen.server.Json;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Date;

import cn.iwgang.countdownview.CountdownView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DkFragmentTest extends AppTest {
    /**
     * Target time in epoch milliseconds that resetTarget writes back after each test.
     */
    private static final long DEFAULT_TARGET = 1591459200000L;

    @After
    public void resetTarget() {
        // The target lives in the MemoryCatch singleton, so a test's own target would otherwise
        // carry into the next test.
        MemoryCatch.getInstance().setMbTime(DEFAULT_TARGET);
    }

    /** The home screen, with the tab of this title picked; returns that tab's fragment. */
    public static Fragment tab(String title) {
        grantLaunchPermissions();
        // Builds MainActivity from a plain intent rather than a route, then selects each tab whose
        // text equals the title.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
        TabLayout tabs = home.findViewById(R.id.tl_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        // A fragment exists before its view does, so this waits for one with the title and a
        // created view. The return then takes the first fragment with that title.
        until(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> title.equals(tabTitle(f)) && f.getView() != null));
        return home.getSupportFragmentManager().getFragments().stream().filter(f -> title.equals(tabTitle(f))).findFirst().get();
    }

    /** The view of the home screen's tab of this title. */
    public static View openTab(String title) {
        return tab(title).getView();
    }

    private static String tabTitle(Fragment f) {
        // Fragments that aren't BaseFragmentV4 have no title and never match.
        return f instanceof com.dranefen.android.base.BaseFragmentV4 ? ((com.dranefen.android.base.BaseFragmentV4) f).getTitle() : null;
    }

    /** A tap; Butterknife takes the next tap only once the main looper has run what this one posted. */
    public static void click(View view) {
        // Idling first clears anything an earlier tap left queued; idling afterwards runs what
        // this tap posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theCountdownCountsFromTheServersClockToTheTarget() {
        LocalDate target = LocalDate.now().plusDays(40);
        // The target is 23:59 local time forty days ahead, so the whole days left come out as 40.
        MemoryCatch.getInstance().setMbTime(java.sql.Timestamp.valueOf(target.atTime(LocalTime.of(23, 59))).getTime());
        View dk = openTab("倒计时");
        until(() -> !text(dk, R.id.tv_days).isEmpty() && text(dk, R.id.tv_title_1).length() > 0);
        int weekdays = 0;
        // Counts weekdays from today through the target day, both ends included. From a Monday,
        // the target 40 days later is a Saturday. The 41 days counted are 5 full weeks plus Monday
        // to Saturday, giving 25 + 5 = 30.
        for (LocalDate d = LocalDate.now(); !d.isAfter(target); d = d.plusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) weekdays++;
        }
        assertEquals("40", text(dk, R.id.tv_days));
        assertEquals("去除周末仅剩" + weekdays + "天", text(dk, R.id.tv_n_days));
        // The header starts with today's date and the tips end with the target's date, both in the
        // yyyy年MM月dd日 pattern.
        assertTrue(text(dk, R.id.tv_title_1).startsWith(new SimpleDateFormat("yyyy年MM月dd日").format(new Date())));
        assertTrue(text(dk, R.id.tv_time_tips).endsWith(new SimpleDateFormat("yyyy年MM月dd日").format(java.sql.Date.valueOf(target))));
        assertEquals("距离高考", text(dk, R.id.tv_dk_title));
        // Forty whole days are 40 × 86,400,000 = 3,456,000,000 ms. The target's 23:59 adds the
        // rest of today on top of that.
        assertTrue(((CountdownView) dk.findViewById(R.id.cv_view)).getRemainTime() > 40L * 24 * 3600 * 1000);
    }

    @Test
    public void todaysMottoIsShownAndALikeCountsOnTheServer() {
        // Signs in the account whose id the like stores as "4", checked in zanIds below.
        signIn("13800000004");
        View dk = openTab("倒计时");
        // The author line starts with "by-" once the motto has loaded.
        until(() -> text(dk, R.id.tv_user_name).startsWith("by-"));
        JsonArray gys = server.db.getAsJsonArray("gys");
        // Starts from entry 0, then takes the stored motto whose content equals the shown text.
        JsonObject today = gys.get(0).getAsJsonObject();
        for (int i = 0; i < gys.size(); i++) {
            if (text(dk, R.id.tv_dk).equals(Json.str(gys.get(i).getAsJsonObject(), "content"))) today = gys.get(i).getAsJsonObject();
        }
        int likes = today.getAsJsonArray("zanIds").size();
        assertEquals(String.valueOf(likes), text(dk, R.id.tv_zan));
        click(dk.findViewById(R.id.tv_zan));
        until(() -> ShadowToast.showedToast("点赞成功"));
        until(() -> text(dk, R.id.tv_zan).equals(String.valueOf(likes + 1)));
        assertTrue(today.getAsJsonArray("zanIds").toString().contains("\"4\""));
        // A second tap on the same motto removes the like, so the count returns to its starting
        // value.
        click(dk.findViewById(R.id.tv_zan));
        until(() -> ShadowToast.showedToast("已取消点赞"));
        until(() -> text(dk, R.id.tv_zan).equals(String.valueOf(likes)));
    }

    @Test
    public void pullingDownReloadsTheCard() {
        DkFragment fragment = (DkFragment) tab("倒计时");
        View dk = fragment.getView();
        until(() -> text(dk, R.id.tv_user_name).startsWith("by-"));
        JsonObject today = Json.find(server.db.getAsJsonArray("gys"), "content", text(dk, R.id.tv_dk));
        int likes = today.getAsJsonArray("zanIds").size();
        // The extra like goes straight into the store, past the app, so only a reload can show the
        // higher count.
        synchronized (server.db) {
            today.getAsJsonArray("zanIds").add("2");
        }
        try {
            // onRefresh is what a pull-down calls; here it is called directly.
            fragment.onRefresh();
            until(() -> text(dk, R.id.tv_zan).equals(String.valueOf(likes + 1)));
        } finally {
            synchronized (server.db) {
                // remove(JsonElement) drops the first equal element, so only the added "2" goes.
                today.getAsJsonArray("zanIds").remove(new com.google.gson.JsonPrimitive("2"));
            }
        }
    }

    @Test
    public void nobodyUpYetHidesThePreview() {
        View dk = openTab("倒计时");
        // With no check-in for today, the title reads 早起榜-暂无早起 and the preview list stays hidden.
        until(() -> text(dk, R.id.tv_zq_title).equals("早起榜-暂无早起"));
        assertEquals(View.GONE, dk.findViewById(R.id.rv_1).getVisibility());
    }

    @Test
    public void theEarlyRisersPreviewShowsTodaysFirstAndOpensTheRanking() {
        JsonObject user = Json.find(server.db.getAsJsonArray("users"), "userId", "3");
        synchronized (server.db) {
            // A head image for user 3 and a check-in today at 05:01 make user 3 the only riser.
            user.addProperty("memberHeadImgUrl", server.url() + "head/3.png");
            JsonObject zq = new JsonObject();
            zq.addProperty("id", 100);
            zq.addProperty("userId", "3");
            zq.addProperty("day", LocalDate.now().toString());
            zq.addProperty("time", "05:01:00");
            zq.add("zanIds", new JsonArray());
            server.db.getAsJsonArray("zqs").add(zq);
        }
        try {
            View dk = openTab("倒计时");
            until(() -> dk.findViewById(R.id.rv_1).getVisibility() == View.VISIBLE);
            assertEquals("早起榜", text(dk, R.id.tv_zq_title));
            // With a single riser, only the first preview list is shown.
            assertEquals(View.GONE, dk.findViewById(R.id.rv_2).getVisibility());
            click(dk.findViewById(R.id.ll_zq_list));
            until(() -> shadowOf(app()).peekNextStartedActivity() != null);
            assertEquals(ZQPHListActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            synchronized (server.db) {
                // Sets the property back to JSON null. The check-in is the last entry in zqs
                // because it was appended above.
                user.add("memberHeadImgUrl", null);
                JsonArray zqs = server.db.getAsJsonArray("zqs");
                zqs.remove(zqs.size() - 1);
            }
        }
    }

    @Test
    public void theCardIsSharedAsAnImageWithTheQrCode() {
        View dk = openTab("倒计时");
        // Before sharing, the QR code is not visible, whether GONE or INVISIBLE.
        assertEquals(View.GONE == dk.findViewById(R.id.iv_code).getVisibility() || View.INVISIBLE == dk.findViewById(R.id.iv_code).getVisibility(), true);
        click(dk.findViewById(R.id.iv_share));
        // The share tap puts the QR code on the card.
        assertEquals(View.VISIBLE, dk.findViewById(R.id.iv_code).getVisibility());
    }
}
