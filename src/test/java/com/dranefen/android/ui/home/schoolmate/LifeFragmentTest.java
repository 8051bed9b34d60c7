/*
 * Robolectric tests of the 树洞 feed tab, run against a stub server whose JSON db starts with three
 * seeded circles. Each test signs in by phone number (or stays signed out), opens the tab and
 * switches between 关注 (tv_title_1) and 热门 (tv_title_2). It then polls with until for rows, toasts
 * or db changes. The @After restore puts the circles and task log back, so every test starts from
 * the seeded state. The static helpers feed, rowOf and count are imported by other screen tests.
 */
package com.dranefen.android.ui.home.schoolmate;

import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.account.information.InformationActivity;
import com.dranefen.server.Json;
import com.dranefen.server.StubServer;
import com.dranefen.android.base.entity.Page;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.dranefen.android.ui.home.dk.DkFragmentTest.click;
import static com.dranefen.android.ui.home.dk.DkFragmentTest.openTab;
import static com.dranefen.android.ui.home.dk.DkFragmentTest.tab;
import static com.dranefen.android.ui.home.dk.gy.GYListActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LifeFragmentTest extends AppTest {
    /**
     * Contents of the seeded circles with ids 1, 2 and 3 in that order: likes on POST_3 land in
     * circle 3, shares of POST_2 in circle 2, and likes on POST_1 in circle 1.
     */
    public static final String POST_1 = "终于考完了，晒一下今天的晚霞。";
    public static final String POST_2 = "报志愿有什么问题可以问我，在线答疑。";
    public static final String POST_3 = "有没有一起去看招生咨询会的？";

    @After
    public void restore() {
        // Stub handlers run holding this same monitor (the delayed handler below calls
        // server.db.wait on it), so the reset cannot interleave with a request being served.
        synchronized (server.db) {
            // Only the three seeded circles are kept; anything a test appended (posts, paging
            // fillers) is removed from the end.
            JsonArray circles = server.db.getAsJsonArray("circles");
            while (circles.size() > 3) circles.remove(circles.size() - 1);
            Json.find(circles, "id", 3).add("zans", new JsonArray());
            Json.find(circles, "id", 2).addProperty("shareCount", 0);
            Json.find(circles, "id", 2).add("shares", new JsonArray());
            // An empty task log lets the reward tests read their entry at index 0.
            server.db.add("taskLog", new JsonArray());
        }
    }

    /** The 树洞 tab's feed, once this post shows. */
    static View feed(String post) {
        // Waiting for the post means the first feed load has finished before the caller acts on
        // the view.
        View life = openTab("树洞");
        until(() -> withText(life, post) != null);
        return life;
    }

    /** The feed row that shows this text, scrolled into view. */
    public static View rowOf(View root, String text) {
        // Rows are only laid out when near the viewport, so the loop scrolls to each adapter
        // position in turn and idles the main looper until the text appears or every position has
        // been tried.
        RecyclerView list = root.findViewById(R.id.rv_schoolmate_circle);
        // Before the first reply there is no adapter, and the method returns null so callers can
        // poll it inside until.
        if (list.getAdapter() == null) return null;
        for (int i = 0; withText(root, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The climb below stops at the first ancestor whose parent is a RecyclerView, which is the
        // row itself; null is returned if the text never showed.
        View v = withText(root, text);
        if (v == null) return null;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Reads a counter TextView inside a row as text, for example tv_zan giving "0" before a like.
     */
    static String count(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void focusShowsMineAndWhomIFollowAndHotShowsAll() {
        // Member 13800000003's 关注 feed holds POST_3 and the 校信小编 head row, but not POST_1.
        signIn("13800000003");
        View life = feed(POST_3);
        until(() -> withText(life, "校信小编") != null);
        assertNull(withText(life, POST_1));
        click(life.findViewById(R.id.tv_title_2));
        until(() -> rowOf(life, POST_1) != null && rowOf(life, POST_2) != null);
        // A second tap on the already chosen 热门 tab reloads; with nothing new, the only outcome
        // checked is the toast.
        click(life.findViewById(R.id.tv_title_2));
        assertTrue(ShadowToast.showedToast("当前已是最新内容"));
    }

    @Test
    public void repliesForTheTabLeftAreDropped() {
        // The real headList handler is taken from the stub's private map so the finally block can
        // put it back for later tests.
        Map<String, StubServer.Api> apis = ReflectionHelpers.getField(server, "apis");
        StubServer.Api heads = apis.get("app/schoolmateCircle/headList");
        signIn("13800000003");
        View life = feed(POST_3);
        until(() -> withText(life, "校信小编") != null);
        // 热门's head row comes late.
        server.on("app/schoolmateCircle/headList", call -> {
            if ("1".equals(Json.str(call.body, "type"))) {
                try {
                    // wait releases the db monitor for up to one second, so other requests are
                    // served while this type "1" reply is held back.
                    server.db.wait(1000);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return heads.handle(call);
        });
        try {
            // 热门, then straight back to 关注 before 热门's replies are handled.
            life.findViewById(R.id.tv_title_2).performClick();
            life.findViewById(R.id.tv_title_1).performClick();
            // Once the late 热门 replies arrive, neither POST_1 nor 小明 may appear; they would only
            // come from those replies, and the list must still be 关注's.
            settleNetwork();
            until(() -> rowOf(life, POST_3) != null);
            assertNull(rowOf(life, POST_1));
            assertNull(rowOf(life, "小明"));
        } finally {
            server.on("app/schoolmateCircle/headList", heads);
        }
    }

    @Test
    public void aLikeCountsAndTheFeedReloads() {
        signIn("13800000001");
        View life = openTab("树洞");
        click(life.findViewById(R.id.tv_title_2));
        until(() -> rowOf(life, POST_3) != null);
        // The count starts at "0" because restore empties circle 3's zans after every test.
        assertEquals("0", count(rowOf(life, POST_3), R.id.tv_zan));
        click(rowOf(life, POST_3).findViewById(R.id.rl_btn_3));
        until(() -> ShadowToast.showedToast("点赞成功"));
        until(() -> rowOf(life, POST_3) != null && "1".equals(count(rowOf(life, POST_3), R.id.tv_zan)));
        // The server stores the liker's memberId, "1" for 13800000001.
        assertEquals("[\"1\"]", Json.find(server.db.getAsJsonArray("circles"), "id", 3).get("zans").toString());
    }

    @Test
    public void aLikeSignedOutIsRefused() {
        View life = openTab("树洞");
        click(life.findViewById(R.id.tv_title_2));
        until(() -> rowOf(life, POST_3) != null);
        click(rowOf(life, POST_3).findViewById(R.id.rl_btn_3));
        until(() -> ShadowToast.showedToast("登录后才能点赞哦"));
    }

    @Test
    public void aShareCountsAndEarnsTheShareTask() {
        signIn("13800000001");
        View life = openTab("树洞");
        click(life.findViewById(R.id.tv_title_2));
        until(() -> rowOf(life, POST_2) != null);
        click(rowOf(life, POST_2).findViewById(R.id.rl_btn_1));
        until(() -> ShadowToast.showedToast("分享成功") && ShadowToast.showedToast("任务完成，获得10金币"));
        // A missing shareCount reads as 0, so this waits until the share is stored.
        until(() -> Json.num(Json.find(server.db.getAsJsonArray("circles"), "id", 2), "shareCount", 0) == 1);
        assertEquals("10000006", Json.str(server.db.getAsJsonArray("taskLog").get(0).getAsJsonObject(), "taskId"));
    }

    @Test
    public void pullingUpAtTheEndLoadsTheLastPage() {
        synchronized (server.db) {
            // Nine extra circles, ids 10 to 18, by member "2", give 热门 more posts than its first
            // page holds.
            for (int i = 0; i < 9; i++) {
                JsonObject c = new JsonObject();
                c.addProperty("id", 10 + i);
                c.addProperty("memberId", "2");
                c.addProperty("content", "第" + i + "条树洞");
                c.add("imgs", new JsonArray());
                c.add("zans", new JsonArray());
                c.add("shares", new JsonArray());
                c.addProperty("shareCount", 0);
                c.addProperty("readCount", 0);
                server.db.getAsJsonArray("circles").add(c);
            }
        }
        LifeFragment fragment = (LifeFragment) tab("树洞");
        View life = fragment.getView();
        // The user turns to 热门 once the 关注 list is in: both lists page through one Page.
        until(() -> ReflectionHelpers.<Page>getField(fragment.mPresenter, "mPage").allPage >= 0);
        click(life.findViewById(R.id.tv_title_2));
        RecyclerView list = life.findViewById(R.id.rv_schoolmate_circle);
        // The first 热门 page is in once at least 11 items show; its size is then the baseline.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 11);
        int firstPage = list.getAdapter().getItemCount();
        // The pull-up at the list's end, as the refresh layout reports it.
        SwipeRefreshLayout.OnRefreshListener pullUp = ReflectionHelpers.getField(life.findViewById(R.id.sr_refresh), "mPullUpRefreshListener");
        pullUp.onRefresh();
        until(() -> list.getAdapter().getItemCount() >= firstPage + 2);
    }

    @Test
    public void anAdClickEarnsTheAdTask() {
        signIn("13800000001");
        LifeFragment fragment = (LifeFragment) tab("树洞");
        View life = fragment.getView();
        click(life.findViewById(R.id.tv_title_2));
        until(() -> rowOf(life, POST_2) != null);
        // Ads go in at random places of a page: pull down until one shows.
        for (int i = 0; i < 30 && rowOf(life, "广告") == null; i++) {
            JsonObject head = server.lastHead;
            fragment.onRefresh();
            until(() -> server.lastHead != head);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        }
        click(withText(life, "广告"));
        until(() -> ShadowToast.showedToast("任务完成，获得20金币"));
        // The ad task is logged with id 30000002 at index 0 of the emptied log.
        assertEquals("30000002", Json.str(server.db.getAsJsonArray("taskLog").get(0).getAsJsonObject(), "taskId"));
    }

    @Test
    public void anAvatarInTheHeadRowOpensThatUsersHomepage() {
        signIn("13800000003");
        View life = feed(POST_3);
        // Tapping 校信小编 in the head row of member 13800000003's feed opens the homepage of member
        // "2".
        View head = rowOf(life, "校信小编");
        click(head);
        InformationActivity page = started(InformationActivity.class);
        assertEquals("2", ((UserObject) page.getIntent().getSerializableExtra("userInfo")).memberId);
    }
}
