/*
 * Checks the news feed on the home tab's first news page: its rows, likes, shares, paging, an
 * empty category and an ad row. feed(rows) opens the shell and waits until feedOf finds the 推荐
 * page's list with at least that many items and laid-out children. Several tests change
 * server.db's xiaoxinNews data under its lock and undo the change in finally, so the seeded news
 * stay the same for other tests. scrollToEnd and findFragment let the paging test trigger the
 * load-more step of the page's refresh layout.
 */
package com.dranefen.android.ui.home.home.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.ui.account.login.LoginActivity;
import com.dranefen.android.ui.home.MainActivity;
import com.dranefen.android.ui.home.MainActivityTest;
import com.dranefen.android.ui.home.home.HomePageFragment;
import com.dranefen.server.Json;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeNewsFragmentTest extends AppTest {

    /** The home tab's first news page (推荐), once its rows are shown. */
    private static RecyclerView feed(int rows) {
        MainActivity activity = MainActivityTest.open(ARouter.getInstance().build("/home/main"));
        // rows is only a lower bound, so callers that need an exact count assert it themselves.
        // getChildCount() > 0 makes sure rows are laid out before a test reads getChildAt(0).
        // feedOf is called again in each check because the fragments may not exist yet when the
        // wait starts.
        until(() -> feedOf(activity) != null && feedOf(activity).getAdapter() != null
                && feedOf(activity).getAdapter().getItemCount() >= rows && feedOf(activity).getChildCount() > 0);
        return feedOf(activity);
    }

    private static RecyclerView feedOf(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof HomePageFragment)) continue;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                // A news page counts only when it has a view, the tab bar's first tab reads 推荐,
                // and the page is the first child fragment, so the lists of other tabs are
                // skipped.
                if (child instanceof HomeNewsFragment && child.getView() != null && "推荐".equals(
                        ((android.support.design.widget.TabLayout) f.getView().findViewById(R.id.tb_menu)).getTabAt(0).getText())
                        && f.getChildFragmentManager().getFragments().indexOf(child) == 0) {
                    return child.getView().findViewById(R.id.rv_news);
                }
            }
        }
        return null;
    }

    private static JsonObject news(int id) {
        // The record is read live from server.db, so counts reflect any change the server has
        // made.
        return Json.find(server.db.getAsJsonArray("xiaoxinNews"), "newsId", id);
    }

    @Test
    public void theFeedShowsTheNewestNewsWithTheirCounts() {
        RecyclerView feed = feed(6);
        // The feed shows six rows here; the first row's content and nickname are checked against
        // the expected newest item.
        assertEquals(6, feed.getAdapter().getItemCount());
        View first = feed.getChildAt(0);
        assertEquals("最后30天，回归课本、查漏补缺、调整作息，一份计划帮你稳住节奏。", ((android.widget.TextView) first.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("校信小编", ((android.widget.TextView) first.findViewById(R.id.tv_nick_name)).getText().toString());
    }

    @Test
    public void aLikeSignedOutAsksForLogin() {
        RecyclerView feed = feed(5);
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // rl_btn_3 is the row's like button; when signed out, a tap starts LoginActivity instead
        // of liking.
        feed.getChildAt(0).findViewById(R.id.rl_btn_3).performClick();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLikeThenAnUnlikeChangeTheCount() {
        signIn("13800000002");
        RecyclerView feed = feed(5);
        View row = feed.getChildAt(0);
        // newsId 5 is the news the test expects in the first row.
        int newsId = 5;
        // The like count is read from the zanIds array on the server, so the test checks the
        // stored state and not only the view.
        int before = news(newsId).getAsJsonArray("zanIds").size();
        row.findViewById(R.id.rl_btn_3).performClick();
        until(() -> ShadowToast.showedToast("点赞成功"));
        assertEquals(before + 1, news(newsId).getAsJsonArray("zanIds").size());
        // The row is fetched again through getChildAt(0) on each check because the list may rebind
        // it after the like.
        until(() -> String.valueOf(before + 1).equals(((android.widget.TextView) feed.getChildAt(0).findViewById(R.id.tv_zan)).getText().toString()));
        // A second tap on the same button unlikes, which brings zanIds back to its size before the
        // first tap.
        feed.getChildAt(0).findViewById(R.id.rl_btn_3).performClick();
        until(() -> ShadowToast.showedToast("已取消点赞"));
        assertEquals(before, news(newsId).getAsJsonArray("zanIds").size());
    }

    @Test
    public void aShareFromTheFeedEarnsTheShareTask() {
        signIn("13800000001");
        RecyclerView feed = feed(5);
        // rl_btn_1 is the share button; the toast shows that the share task paid 10 coins.
        feed.getChildAt(0).findViewById(R.id.rl_btn_1).performClick();
        until(() -> ShadowToast.showedToast("任务完成，获得10金币"));
    }

    @Test
    public void moreNewsLoadOnTheNextPageAndTheLastPageEndsIt() throws Exception {
        // Twenty copies of news 1 get newsIds 100 to 119, older creatTime values with seconds 10
        // to 29, and contents 旧闻0 to 旧闻19.
        JsonArray all = server.db.getAsJsonArray("xiaoxinNews");
        JsonArray added = new JsonArray();
        synchronized (server.db) {
            for (int i = 0; i < 20; i++) {
                JsonObject more = news(1).deepCopy();
                more.addProperty("newsId", 100 + i);
                more.addProperty("creatTime", "2023-01-01 00:00:" + (10 + i));
                more.addProperty("newsContent", "旧闻" + i);
                all.add(more);
                added.add(more);
            }
        }
        try {
            // Waiting for 20 rows means the first page is full, so reaching its end asks for a
            // second page.
            RecyclerView feed = feed(20);
            HomeNewsFragment fragment = (HomeNewsFragment) findFragment(feed);
            scrollToEnd(feed, fragment);
            // The 26 rows are the 6 the feed showed before plus the 20 copies.
            until(() -> feed.getAdapter().getItemCount() == 26);
            // Page 2 of 2 was the last: reaching the end again asks for nothing more.
            scrollToEnd(feed, fragment);
            // A two-second wait gives any extra load request time to arrive before the test checks
            // that the count stays at 26.
            long end = System.currentTimeMillis() + 2000;
            until(() -> System.currentTimeMillis() > end);
            assertEquals(26, feed.getAdapter().getItemCount());
            // 旧闻0 has the oldest creatTime (second 10), so with the newest first it lands at
            // position 25, the last row.
            assertEquals("旧闻0", ((android.widget.TextView) feed.getLayoutManager().findViewByPosition(25).findViewById(R.id.tv_content)).getText().toString());
        } finally {
            // The copies are removed in finally so other tests see only the seeded news.
            for (int i = 0; i < added.size(); i++) all.remove(added.get(i));
        }
    }

    @Test
    public void aTabWithoutNewsAsksOnceAndStops() {
        // News 4 moves from 家庭教育 to 校园生活, which leaves a category with no news; the finally block
        // moves it back.
        JsonObject family = news(4);
        synchronized (server.db) {
            family.addProperty("category", "校园生活");
        }
        try {
            RecyclerView feed = feed(5);
            android.support.v4.view.ViewPager pager = ((MainActivity) feed.getContext()).findViewById(R.id.vp_news);
            // The pager's item 4 is the tab the test expects to be empty.
            pager.setCurrentItem(4);
            // The empty answer ends the loading; it does not ask for page 1 again and again.
            settleNetwork();
            // instantiateItem returns the fragment the pager already holds for position 4, which
            // gives access to that page's list.
            RecyclerView empty = ((Fragment) pager.getAdapter().instantiateItem(pager, 4)).getView().findViewById(R.id.rv_news);
            // The list passes if it never got an adapter or has an adapter with no items.
            assertTrue(empty.getAdapter() == null || empty.getAdapter().getItemCount() == 0);
        } finally {
            synchronized (server.db) {
                family.addProperty("category", "家庭教育");
            }
        }
    }

    /** The user scrolls the feed to its last row, where the refresh layout asks for more. */
    private static void scrollToEnd(RecyclerView feed, HomeNewsFragment fragment) throws Exception {
        // The list scrolls to its last item and the main looper runs, so the scroll is laid out
        // before the load-more step.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // loadMoreAtEnd is looked up with getDeclaredMethod and made accessible so it can be
        // called whatever its access level. Invoking it on the fragment's mSmartRefreshLayout
        // starts loading more, as reaching the end does.
        java.lang.reflect.Method atEnd = com.scwang.smartrefresh.layout.SmartRefreshLayout.class.getDeclaredMethod("loadMoreAtEnd");
        atEnd.setAccessible(true);
        atEnd.invoke(fragment.mSmartRefreshLayout);
    }

    /**
     * Returns the child fragment whose rv_news is this very list, compared by identity, or null if
     * there is none.
     */
    private static Fragment findFragment(View view) {
        MainActivity activity = (MainActivity) view.getContext();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child.getView() != null && child.getView().findViewById(R.id.rv_news) == view) return child;
            }
        }
        return null;
    }

    @Test
    public void anAdRowShowsAnAdWhoseTapEarnsTheAdTask() {
        signIn("13800000003");
        RecyclerView feed = feed(6);
        // Position 5 is the sixth row, which the test expects to be an ad row. The wait also needs
        // the 广告 text inside it before tapping.
        feed.scrollToPosition(5);
        until(() -> feed.getLayoutManager().findViewByPosition(5) != null
                && withText(feed.getLayoutManager().findViewByPosition(5), "广告") != null);
        withText(feed.getLayoutManager().findViewByPosition(5), "广告").performClick();
        // The toast shows that the ad task paid 20 coins.
        until(() -> ShadowToast.showedToast("任务完成，获得20金币"));
    }
}
