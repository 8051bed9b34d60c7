/*
 * Robolectric tests of the order list screen, opened by the route "/order/home" after signIn, with
 * the server's JSON store server.db as the data source. The page helper finds the fragment shown
 * for the current ViewPager tab, and the rows helper reads the MultiTypeAdapter items of that
 * page's list. The tests cover the status tabs, paging when the end of the list is reached,
 * pull-to-refresh, retrying after a failed load, and the copy button. Before asserting, each test
 * waits with until.
 */
package com.dranefen.android.ui.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranefen.android.R;
import com.dranefen.android.ui.integral.CoinScreens;
import com.dranefen.android.view.ToLoginDialog;
import com.dranefen.server.Json;
import com.dranefen.android.ui.order.entity.Order;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderListActivityTest extends CoinScreens {

    /**
     * Signs the mobile in first, so the list loads as that user, then opens the route and returns
     * the activity.
     */
    private static OrderListActivity openAs(String mobile) {
        signIn(mobile);
        return CoinScreens.<OrderListActivity>open("/order/home").get();
    }

    /** The page of the tab now shown. */
    private static View page(OrderListActivity orders) {
        android.support.v4.view.ViewPager pager = orders.findViewById(R.id.viewPager);
        // The fragment's getView stays null until its view is created, so every wait checks
        // page(orders) != null before it reads rows.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    @SuppressWarnings("unchecked")
    private static List<Order> rows(View page) {
        RecyclerView list = page.findViewById(R.id.rv_order);
        return (List<Order>) ((MultiTypeAdapter) list.getAdapter()).getItems();
    }

    /**
     * Appends count orders for userId to the shared "orders" array, holding the lock on server.db
     * for the whole batch. Each id is 1000 plus the array size at that moment, so ids go up as
     * orders are added.
     */
    private static void addOrders(String userId, int count, String name, int month) {
        synchronized (server.db) {
            for (int i = 1; i <= count; i++) {
                JsonObject order = new JsonObject();
                order.addProperty("id", 1000 + server.db.getAsJsonArray("orders").size());
                order.addProperty("userId", userId);
                order.addProperty("name", name + i);
                order.addProperty("orderMarks", "兑换码" + i);
                // Day i gives later orders later times. For example, i=3 and month 6 give
                // "2024-06-03 10:00:00", so newest-first order puts the last one added at the top.
                order.addProperty("creatTime", String.format("2024-%02d-%02d 10:00:00", month, i));
                // Even i gets status 3 and odd i gets status 2, so one batch mixes two statuses.
                order.addProperty("orderStatus", i % 2 == 0 ? 3 : 2);
                server.db.getAsJsonArray("orders").add(order);
            }
        }
    }

    @Test
    public void theOrdersShowByStatusNewestFirst() {
        OrderListActivity orders = openAs("13800000001");
        until(() -> page(orders) != null && rows(page(orders)).size() == 3);
        // The joined texts show the tab labels and then the rows, newest first, with their time,
        // state, name, remark and copy button.
        assertTrue(texts(orders).contains("全部 | 待付款 | 待发货 | 待收货 | 2019-06-10 12:00:00 | 未发货 | 定制笔记本 | 金币兑换 | 复制 | "
                + "2019-06-05 09:00:00 | 已发货 | 校园纪念徽章"));
        // The 待发货 tab narrows the list to one row. The 待付款 tab then has none and shows the empty
        // text.
        withText(orders.findViewById(R.id.tb_filter), "待发货").performClick();
        until(() -> page(orders) != null && rows(page(orders)).size() == 1);
        assertEquals("定制笔记本", rows(page(orders)).get(0).name);
        withText(orders.findViewById(R.id.tb_filter), "待付款").performClick();
        until(() -> page(orders) != null && withText(page(orders), "暂无订单") != null);
    }

    @Test
    public void theEndOfTheListLoadsTheNextPageAndAPullReloadsTheFirst() {
        // Twenty-five orders are more than the first page of 20. The first load shows 20, and
        // reaching the end fetches the other 5, ending with 奖品1, the oldest.
        addOrders("3", 25, "奖品", 6);
        OrderListActivity orders = openAs("13800000003");
        until(() -> page(orders) != null && rows(page(orders)).size() == 20);
        scrollToEnd(page(orders).findViewById(R.id.rv_order));
        until(() -> rows(page(orders)).size() == 25);
        assertEquals("奖品1", rows(page(orders)).get(24).name);
        // A second scroll at the end finds nothing more, so the count stays at 25.
        scrollToEnd(page(orders).findViewById(R.id.rv_order));
        assertEquals(25, rows(page(orders)).size());
        // The order is dated month 7, newer than all the others. After the refresh it heads the
        // list, and the list drops back to one page of 20.
        addOrders("3", 1, "新奖品", 7);
        ((SmartRefreshLayout) page(orders).findViewById(R.id.refreshLayout)).autoRefresh();
        until(() -> "新奖品1".equals(rows(page(orders)).get(0).name));
        assertEquals(20, rows(page(orders)).size());
        // With no orders left, a pull shows "暂无订单" and none of the old rows.
        synchronized (server.db) {
            JsonArray all = server.db.getAsJsonArray("orders");
            // The loop walks backwards, so remove(i) never shifts an index that has not been
            // checked yet.
            for (int i = all.size() - 1; i >= 0; i--) {
                if ("3".equals(Json.str(all.get(i).getAsJsonObject(), "userId"))) all.remove(i);
            }
        }
        ((SmartRefreshLayout) page(orders).findViewById(R.id.refreshLayout)).autoRefresh();
        until(() -> withText(page(orders), "暂无订单") != null);
        assertEquals(0, rows(page(orders)).size());
    }

    @Test
    public void aFailedLoadOffersARetryThatLoadsAgain() {
        signIn("13800000001");
        synchronized (server.db) {
            // Changing the stored token makes the app's token stale. The load fails, the retry
            // text shows and a ToLoginDialog appears.
            user("13800000001").addProperty("userToken", "signed-in-elsewhere");
        }
        OrderListActivity orders = CoinScreens.<OrderListActivity>open("/order/home").get();
        until(() -> page(orders) != null && withText(page(orders), "网络不给力，点击重试") != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ToLoginDialog);
        // Signing in again restores a valid token, so the tapped retry loads the three rows and
        // the retry text goes away.
        signIn("13800000001");
        tap(withText(page(orders), "网络不给力，点击重试"));
        until(() -> rows(page(orders)).size() == 3);
        assertTrue(withText(page(orders), "网络不给力，点击重试") == null);
    }

    @Test
    public void copyPutsTheRemarksOnTheClipboard() {
        OrderListActivity orders = openAs("13800000001");
        until(() -> page(orders) != null && withText(page(orders), "复制") != null);
        withText(page(orders), "复制").performClick();
        assertTrue(ShadowToast.showedToast("复制成功"));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts 金币兑换, the text shown in the row, on the clipboard as the first item
        // of the primary clip.
        assertEquals("金币兑换", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
