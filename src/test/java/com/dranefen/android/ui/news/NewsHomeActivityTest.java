package com.dranefen.android.ui.news;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.ui.news.fragment.NewsFragment;
import com.dranefen.android.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class NewsHomeActivityTest extends AppTest {

    private static NewsHomeActivity open() {
        ARouter.getInstance().build("/news/list").navigation();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(NewsHomeActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
    }

    /** The news centre page of the 资讯 tab, once its rows are shown. */
    private static NewsFragment centrePage(NewsHomeActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tb_menu);
        tabs.getTabAt(1).select();
        NewsFragment[] page = {null};
        until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof NewsFragment) || f.getView() == null) continue;
                RecyclerView rows = f.getView().findViewById(R.id.rv_news);
                if (rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5 && rows.getChildCount() > 0) page[0] = (NewsFragment) f;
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
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        until(() -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
    }
}
