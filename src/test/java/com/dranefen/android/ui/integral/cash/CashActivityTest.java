/*
 * Opens the withdrawal screen for a signed-in user, waits for the balance, then picks a type and
 * an amount by grid position, types an account and taps submit. One test follows a successful
 * withdrawal through the toast, the reloaded balance, the db record and the withdrawal history
 * screen. The other trips each local check in turn and then confirms that no record was made and
 * no coins were taken.
 */
package com.dranefen.android.ui.integral.cash;

import android.widget.EditText;
import android.widget.GridView;

import com.dranefen.android.R;
import com.dranefen.android.ui.integral.CoinScreens;
import com.dranefen.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CashActivityTest extends CoinScreens {

    /**
     * The balance text loads after setup, so each test starts only once it is shown.
     */
    private static CashActivity open(String mobile, String balance) {
        signIn(mobile);
        CashActivity cash = CoinScreens.<CashActivity>open("/integral/cash").get();
        until(() -> shown(cash, balance) != null);
        return cash;
    }

    /**
     * The position indexes the grid's laid-out children, so the cell has to be on screen.
     */
    private static void pick(CashActivity cash, int grid, int position) {
        ((GridView) cash.findViewById(grid)).getChildAt(position).performClick();
    }

    /**
     * Counts run under the db lock, the same lock these tests hold whenever they read or seed the
     * db.
     */
    private static int cashesOf(String userId) {
        synchronized (server.db) {
            return Json.filter(server.db.getAsJsonArray("cashes"), c -> userId.equals(Json.str(c, "userId"))).size();
        }
    }

    @Test
    public void aWithdrawalTakesItsCoinsAndTheBalanceReloads() {
        // 860 coins show as ￥8.6; the amount cells read 1 needing 100 coins and 5 needing 500.
        CashActivity cash = open("13800000002", "=860金币");
        assertTrue(texts(cash).contains("￥8.6 | =860金币 | 提现方式 | 微信 | 支付宝 | 提现金额 | 1 | 需要100金币 | 5 | 需要500金币"));
        // The second type and the second amount, 5 needing 500 coins, leave 860 − 500 = 360, shown
        // as ￥3.6.
        pick(cash, R.id.gv_type, 1);
        pick(cash, R.id.gv_amount, 1);
        ((EditText) cash.findViewById(R.id.et_input)).setText("xiaobian@example.com");
        tap(cash.findViewById(R.id.tv_extract));
        until(() -> ShadowToast.showedToast("提现申请已提交，请等待审核"));
        until(() -> shown(cash, "=360金币") != null);
        assertTrue(texts(cash).contains("￥3.6"));
        assertEquals(360, coins("13800000002"));
        JsonObject record = Json.find(server.db.getAsJsonArray("cashes"), "marks", "xiaobian@example.com");
        assertEquals("支付宝", Json.str(record, "typeStr"));
        // The amount is stored as the string "5", not as a number.
        assertEquals("5", Json.str(record, "amount"));
        // The reloaded choices start unselected, so a second tap asks for them again.
        settleNetwork();
        tap(cash.findViewById(R.id.tv_extract));
        assertTrue(ShadowToast.showedToast("请选择提现方式"));

        // The right button opens the withdrawal history, where the new request is listed as
        // pending with +5.
        cash.findViewById(R.id.tv_right).performClick();
        CashListActivity history = CoinScreens.<CashListActivity>next().get();
        until(() -> shown(history, "xiaobian@example.com-支付宝-审核中") != null);
        assertTrue(texts(history).contains("+5"));
    }

    @Test
    public void eachLocalCheckStopsTheRequest() {
        // User 3 has 40 coins, below the smallest amount's 100, so every check including the
        // balance one can fail in turn.
        CashActivity cash = open("13800000003", "=40金币");
        tap(cash.findViewById(R.id.tv_extract));
        assertTrue(ShadowToast.showedToast("请选择提现方式"));
        pick(cash, R.id.gv_type, 0);
        tap(cash.findViewById(R.id.tv_extract));
        assertTrue(ShadowToast.showedToast("请选择提现金额"));
        pick(cash, R.id.gv_amount, 0);
        tap(cash.findViewById(R.id.tv_extract));
        assertTrue(ShadowToast.showedToast("提现账号不能为空"));
        ((EditText) cash.findViewById(R.id.et_input)).setText("zaoqi@example.com");
        tap(cash.findViewById(R.id.tv_extract));
        // The balance check comes only after type, amount and account have all passed.
        assertTrue(ShadowToast.showedToast("你的金币不足以兑换，快去赚金币吧"));
        // Waiting gives any request time to reach the server, so the zero count shows that none
        // was sent.
        idle();
        assertEquals(0, cashesOf("3"));
        assertEquals(40, coins("13800000003"));
    }
}
