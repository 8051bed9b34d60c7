/*
 * Opens the news centre through its route and picks a tab, waiting until the visible NewsFragment
 * shows the expected number of rows. The tests check the tab titles and that a news row opens its
 * web page, that a pull-down reloads without duplicating rows and stops the spinner, and that
 * pulling up at the end loads the next page and then stops at the last. Rows seeded for paging are
 * removed afterwards, because the tests share server.db.
 */
package com.dranefen.android.ui.news;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.ui.news.fragment.NewsFragment;
import com.dranefen.android.web.WebViewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class NewsHomeActivityTest extends AppTest {

    /**
     * Waits for the route to queue the activity, then builds it from that intent.
     */
    private static NewsHomeActivity open() {
        ARouter.getInstance().build("/news/list").navigation();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(NewsHomeActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
    }

    /** The news centre page of the 资讯 tab, once its rows (5, as the stand-in holds) are shown. */
    private static NewsFragment centrePage(NewsHomeActivity activity) {
        return page(activity, 1, 5);
    }

    /** The page of the tab, once it shows that many rows. */
    private static NewsFragment page(NewsHomeActivity activity, int tab, int shown) {
        TabLayout tabs = activity.findViewById(R.id.tb_menu);
        tabs.getTabAt(tab).select();
        // A one-element array lets the polled lambda hand back the page it found.
        NewsFragment[] page = {null};
        until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Neighbouring pages can also have views, so only the fragment whose user-visible
                // hint is set is counted.
                if (!(f instanceof NewsFragment) || f.getView() == null || !f.getUserVisibleHint()) continue;
                RecyclerView rows = f.getView().findViewById(R.id.rv_news);
                // It needs both the item count and at least one laid-out row, so getChildAt(0)
                // works afterwards.
                if (rows.getAdapter() != null && rows.getAdapter().getItemCount() == shown && rows.getChildCount() > 0) page[0] = (NewsFragment) f;
            }
            return page[0] != null;
        });
        return page[0];
    }

    @Test
    public void theCentreShowsItsTabsAndANewsOpensItsPage() {
        NewsHomeActivity activity = open();
        TabLayout tabs = activity.findViewById(R.id.tb_menu);
        String[] titles = {"推荐", "资讯", "校闻", "专家解读", "家庭教育", "高三专栏"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText());
        RecyclerView rows = centrePage(activity).getView().findViewById(R.id.rv_news);
        assertEquals("2019年各省高考分数线汇总", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        rows.getChildAt(0).performClick();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example/news/3.html", web.getStringExtra("webUrl"));
        assertEquals("2019年各省高考分数线汇总", web.getStringExtra("webTitle"));
    }

    @Test
    public void aPullDownReloadsAndTheSpinnerStops() throws Exception {
        NewsHomeActivity activity = open();
        SwipeRefreshLayout refresh = centrePage(activity).getView().findViewById(R.id.rl_refresh);
        // What a finished pull does: the spinner shows and the layout's listener is told.
        refresh.setRefreshing(true);
        // setRefreshing(true) only shows the spinner, so the private listener is read by
        // reflection and called as a finished pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        until(() -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
        // The reload shows the first page once, not again below the rows already there.
        RecyclerView rows = refresh.findViewById(R.id.rv_news);
        // Running the main looper applies any pending adapter update before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Still 5 rows: the reload replaced the page rather than adding to it.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("2019年各省高考分数线汇总", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** A finger drags up on the list, from near its bottom to near its top, through its refresh layout. */
    private static void dragUp(View refresh) {
        // A drag from 10 px above the bottom to 10 px below the top, in 10 moves 50 ms apart, then
        // lifting at 600 ms.
        float x = refresh.getWidth() / 2f;
        float from = refresh.getHeight() - 10;
        float to = 10;
        long down = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_UP, x, to, 0));
        // Running the main looper lets the list handle the posted scroll and any load it starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPullUpAtTheEndBringsTheNextPageAndTheLastPageEndsIt() {
        JsonArray news = server.db.getAsJsonArray("centreNews");
        synchronized (server.db) {
            // i from 10 to 33 adds 24 rows to the 5 already there: 29 in all, paged as 20 and then
            // 9.
            for (int i = 10; i < 34; i++) {
                JsonObject more = news.get(0).getAsJsonObject().deepCopy();
                more.addProperty("newsTitle", "往期资讯" + i);
                // Minutes 10 to 33 keep two digits in every time.
                more.addProperty("creatTime", "2018-05-01 08:" + i + ":00");
                news.add(more);
            }
        }
        try {
            NewsHomeActivity activity = open();
            NewsFragment page = page(activity, 1, 20);
            RecyclerView rows = page.getView().findViewById(R.id.rv_news);
            View refresh = page.getView().findViewById(R.id.rl_refresh);
            // Drags until the list can scroll no further down, at most 20 times, so the end is
            // reached before the next page is awaited.
            for (int i = 0; i < 20 && rows.canScrollVertically(1); i++) dragUp(refresh);
            until(() -> rows.getAdapter().getItemCount() == 29);
            for (int i = 0; i < 20 && rows.canScrollVertically(1); i++) dragUp(refresh);
            // One more drag at the very end, after the last page is in.
            dragUp(refresh);
            long settled = System.currentTimeMillis() + 500;
            until(() -> System.currentTimeMillis() > settled);
            assertEquals(29, rows.getAdapter().getItemCount());
            // The last page was the second: no third is asked for.
            assertEquals(3, page.mPresenter.getNewsListRequestBody().pages.currentPage);
        } finally {
            // The seeded rows were added after the original 5, so removing index 5 until five
            // remain restores the db for other tests.
            synchronized (server.db) {
                while (news.size() > 5) news.remove(5);
            }
        }
    }
}
