/*
 * Tests the early risers ranking opened from the countdown tab. checkedIn writes today's check-ins
 * straight into the store's zqs array, a minute apart in the order given. opensAt moves the
 * opening time in dkConfig. dropTodays removes today's entries and sets the opening time back to
 * 05:00 after each test. The tests cover the podium of the first three with the rest in the list,
 * likes while signed in and out, checking in, the closed state before opening, the login detour
 * and paging.
 */
package com.dranefen.android.ui.home.dk.ph;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.ui.account.login.LoginActivity;
import com.dranefen.server.Json;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.dranefen.android.ui.home.dk.DkFragmentTest.click;
import static com.dranefen.android.ui.home.dk.DkFragmentTest.openTab;
import static com.dranefen.android.ui.home.dk.gy.GYListActivityTest.pullUp;
import static com.dranefen.android.ui.home.dk.gy.GYListActivityTest.row;
import static com.dranefen.android.ui.home.dk.gy.GYListActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ZQPHListActivityTest extends AppTest {

    @After
    public void dropTodays() {
        synchronized (server.db) {
            JsonArray zqs = server.db.getAsJsonArray("zqs");
            // Walks backwards, so a removal doesn't shift entries still to be checked.
            for (int i = zqs.size() - 1; i >= 0; i--) {
                if (LocalDate.now().toString().equals(Json.str(zqs.get(i).getAsJsonObject(), "day"))) zqs.remove(i);
            }
            server.db.getAsJsonObject("dkConfig").addProperty("startTime", "05:00");
        }
    }

    /** Check-ins of today by these users, a minute apart from 05:01 on. */
    private static void checkedIn(String... userIds) {
        synchronized (server.db) {
            JsonArray zqs = server.db.getAsJsonArray("zqs");
            for (int i = 0; i < userIds.length; i++) {
                JsonObject zq = new JsonObject();
                // Ids are 100 plus the current size, so each added check-in gets a new id; a size
                // of 5 gives 105, then 106.
                zq.addProperty("id", 100 + zqs.size());
                zq.addProperty("userId", userIds[i]);
                zq.addProperty("day", LocalDate.now().toString());
                // The i-th user, counting from 0, checks in at minute i + 1, padded by %02d, so 23
                // users run to 05:23:00.
                zq.addProperty("time", String.format("05:%02d:00", i + 1));
                zq.add("zanIds", new JsonArray());
                zqs.add(zq);
            }
        }
    }

    /** Check-ins open from this time of day (the stand-in's dkConfig). */
    private static void opensAt(String time) {
        synchronized (server.db) {
            server.db.getAsJsonObject("dkConfig").addProperty("startTime", time);
        }
    }

    private static ZQPHListActivity open() {
        View dk = openTab("倒计时");
        click(dk.findViewById(R.id.ll_zq_list));
        return started(ZQPHListActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theRankingPutsTheFirstThreeOnThePodiumAndTheRestInTheList() {
        // The four check in at 05:01 to 05:04 in this order. The first takes podium slot 2, the
        // second slot 1 and the third slot 3. The fourth heads the list as "4.".
        checkedIn("3", "1", "4", "2");
        ZQPHListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        until(() -> text(activity, R.id.tv_user_name_2).equals("早起的鸟儿"));
        assertEquals("05:01:00", text(activity, R.id.tv_zq_time_2));
        assertEquals("小明", text(activity, R.id.tv_user_name_1));
        assertEquals("王老师", text(activity, R.id.tv_user_name_3));
        // The tip carries dkConfig's startTime, 05:00 as dropTodays sets it.
        assertEquals("每天05:00开始打卡，越早打卡排名越靠前", text(activity, R.id.tv_zq_time_tips));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_ph_no_result).getVisibility());
        View fourth = row(list, 0);
        assertEquals("4.", ((TextView) fourth.findViewById(R.id.tv_position)).getText().toString());
        assertEquals("校信小编", ((TextView) fourth.findViewById(R.id.tv_nick_name)).getText().toString());
        // Signed out, a like is refused: the refusal is told and the ranking stays.
        click(activity.findViewById(R.id.tv_zan_2));
        until(() -> ShadowToast.showedToast("请先登录后再点赞"));
        assertEquals("早起的鸟儿", text(activity, R.id.tv_user_name_2));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_ph_no_result).getVisibility());
        // The list still holds its one row, the fourth riser.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aPodiumLikeCounts() {
        checkedIn("3");
        signIn("13800000001");
        ZQPHListActivity activity = open();
        until(() -> text(activity, R.id.tv_user_name_2).equals("早起的鸟儿"));
        assertEquals("0", text(activity, R.id.tv_zan_2));
        click(activity.findViewById(R.id.tv_zan_2));
        until(() -> ShadowToast.showedToast("点赞成功"));
        until(() -> text(activity, R.id.tv_zan_2).equals("1"));
        JsonElement zans = Json.find(server.db.getAsJsonArray("zqs"), "userId", "3").get("zanIds");
        // The stored likes are now exactly the signed-in id, "1".
        assertEquals("[\"1\"]", zans.toString());
        // Nobody in second place: nothing to like there.
        click(activity.findViewById(R.id.tv_zan_1));
        assertTrue(ShadowToast.showedToast("暂无人打卡，不能点赞！"));
    }

    @Test
    public void theCheckInRanksMeAndShowsMyTimeAndPlace() {
        // Opening at 00:00 means check-in is open whatever the time now.
        opensAt("00:00");
        signIn("13800000001");
        ZQPHListActivity activity = open();
        // The layout already reads so: tap only once the screen's own status reply has landed,
        // or it could land after the check-in's and show "立即打卡" again.
        settleNetwork();
        // Before this user checks in, the time reads as dashes and the button is enabled.
        until(() -> text(activity, R.id.tv_zq_time).equals("-- : -- : --") && activity.findViewById(R.id.tv_dk).isEnabled());
        click(activity.findViewById(R.id.tv_dk));
        until(() -> ShadowToast.showedToast("打卡成功，你是今天第1个早起的人"));
        until(() -> text(activity, R.id.tv_dk).equals("今天已经打过卡了"));
        // With no other check-ins today, this user ranks 1.
        assertEquals("1", text(activity, R.id.tv_position));
        assertFalse(activity.findViewById(R.id.tv_dk).isEnabled());
        until(() -> text(activity, R.id.tv_user_name_2).equals("小明"));
    }

    @Test
    public void beforeTheOpeningTimeTheCheckInIsClosed() {
        // The last time of the day, so check-in is still closed whenever the test runs.
        opensAt("23:59:59.999999999");
        signIn("13800000001");
        ZQPHListActivity activity = open();
        until(() -> text(activity, R.id.tv_dk).equals("暂未开始打卡"));
        assertFalse(activity.findViewById(R.id.tv_dk).isEnabled());
    }

    @Test
    public void signedOutTheCheckInGoesToLogin() {
        ZQPHListActivity activity = open();
        click(activity.findViewById(R.id.tv_dk));
        // Passes once a LoginActivity start is found.
        started(LoginActivity.class);
    }

    @Test
    public void moreCheckInsLoadAtTheListsEnd() {
        String[] ids = new String[23];
        // Ids cycle 1, 2, 3, 4, 1, and so on, so the 23 check-ins come from four users.
        for (int i = 0; i < ids.length; i++) ids[i] = String.valueOf(i % 4 + 1);
        checkedIn(ids);
        ZQPHListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The first page of 20 puts 3 on the podium and 17 in the list. The swipe then loads the
        // last 3, giving 20 rows.
        until(() -> list.getAdapter().getItemCount() == 17);
        pullUp(activity.findViewById(R.id.sv_list), list);
        until(() -> list.getAdapter().getItemCount() == 20);
    }
}
