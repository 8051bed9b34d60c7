/*
 * Seeds 24 withdrawals for user 3 and checks the history list: the first page holds 20 rows, a
 * pull at the end adds the other 4, and a further pull changes nothing. A user with no withdrawals
 * sees the empty-state text.
 */
package com.dranefen.android.ui.integral.cash;

import android.widget.ListView;

import com.dranefen.android.R;
import com.dranefen.android.ui.integral.CoinScreens;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CashListActivityTest extends CoinScreens {

    @Test
    public void theWithdrawalsShowNewestFirstAndLoadMoreAtTheEnd() {
        synchronized (server.db) {
            for (int i = 1; i <= 24; i++) {
                JsonObject cash = new JsonObject();
                cash.addProperty("userId", "3");
                cash.addProperty("typeStr", "微信");
                cash.addProperty("amount", String.valueOf(i));
                // Even items succeeded and odd ones are pending, so wx24 shows as succeeded.
                cash.addProperty("statusString", i % 2 == 0 ? "提现成功" : "审核中");
                cash.addProperty("marks", "wx" + i);
                // The day is 1 + i % 9, so i = 24 gives day 7; wx24 still comes first although i =
                // 8 has day 9, so the order follows the records, not these dates.
                cash.addProperty("time", "2024-05-0" + (1 + i % 9) + " 10:00:00");
                server.db.getAsJsonArray("cashes").add(cash);
            }
        }
        signIn("13800000003");
        CashListActivity history = CoinScreens.<CashListActivity>open("/integral/cash/history").get();
        ListView list = history.findViewById(R.id.lv_history);
        until(() -> list.getCount() == 20);
        assertTrue(texts(history).startsWith(" | 提现明细 | wx24-微信-提现成功 | 2024-05-07 10:00:00 | +24"));
        scrollToEnd(list);
        // 20 from the first page plus the remaining 4.
        until(() -> list.getCount() == 24);
        scrollToEnd(list);
        // The second pull at the end finds no more and keeps the rows.
        assertEquals(24, list.getCount());
        assertTrue(list.isShown());
    }

    @Test
    public void noWithdrawalsSaysSo() {
        signIn("13800000004");
        CashListActivity history = CoinScreens.<CashListActivity>open("/integral/cash/history").get();
        until(() -> shown(history, "暂无提现记录") != null);
    }
}
