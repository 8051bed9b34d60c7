/*
 * Seeds the test server with 25 coin history items for user id 3 and checks the history list: the
 * first page holds 20 rows with the newest first and signed amounts, and a pull at the end brings
 * in the remaining 5 and nothing after them. A user with no history sees the empty-state text
 * instead.
 */
package com.dranefen.android.ui.integral;

import android.widget.ListView;

import com.dranefen.android.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class IntegralListActivityTest extends CoinScreens {

    @Test
    public void theHistoryShowsNewestFirstAndLoadsMoreAtTheEnd() {
        synchronized (server.db) {
            for (int i = 1; i <= 25; i++) {
                JsonObject item = new JsonObject();
                item.addProperty("userId", "3");
                item.addProperty("title", "分享资讯" + i);
                // Every fifth amount is negative, so i = 25 is listed as -25 and i = 24 as +24, as
                // the expected first rows show.
                item.addProperty("amount", i % 5 == 0 ? -i : i);
                // Minutes run from 10 + i, so later items have later times: i = 25 gives 08:35.
                item.addProperty("createTime", "2024-05-01 08:" + (10 + i) + ":00");
                server.db.getAsJsonArray("integrals").add(item);
            }
        }
        signIn("13800000003");
        IntegralListActivity history = CoinScreens.<IntegralListActivity>open("/integral/history").get();
        ListView list = history.findViewById(R.id.lv_history);
        // The first page holds 20 of the 25 items.
        until(() -> list.getCount() == 20);
        assertTrue(texts(history).startsWith(" | 明细 | 分享资讯25 | 2024-05-01 08:35:00 | -25 | 分享资讯24 | 2024-05-01 08:34:00 | +24"));
        scrollToEnd(list);
        until(() -> list.getCount() == 25);
        // Position 24 is the oldest item, i = 1, so the second page was appended after the first.
        assertEquals("分享资讯1", ((com.dranefen.android.ui.integral.entity.IntegralHistory) list.getAdapter().getItem(24)).changeRemarks);
        // The last page is in: the end of the list asks for nothing more, and the rows stay.
        scrollToEnd(list);
        assertEquals(25, list.getCount());
        assertTrue(list.isShown());
    }

    @Test
    public void noHistorySaysSo() {
        signIn("13800000004");
        IntegralListActivity history = CoinScreens.<IntegralListActivity>open("/integral/history").get();
        until(() -> shown(history, "暂无金币明细") != null);
    }
}
