/*
 * Opens the daily red package the way a user does, through the wallet's menu cell, the dialog's
 * open button and the result activity, and checks the result screen. One test seeds a package with
 * one receiver and checks the list and totals, one checks the ad's extra coins once a day, and one
 * checks share and the way back to the wallet. The user's own amount is always taken as the
 * balance difference, since the result screen does not fix it in advance.
 */
package com.dranefen.android.ui.integral.redpackage;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.home.home.dialog.RedPackageDialog;
import com.dranefen.android.ui.integral.CoinScreens;
import com.dranefen.android.ui.integral.IntegralActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RedPackageResultActivityTest extends CoinScreens {

    /**
     * This toast is shown when the result screen opens, as the first test asserts.
     */
    private static final String TIP = "点击广告,随机翻2-8倍！(注： 每天只能使用一次)";

    /** Opens the daily red package from the wallet's menu, as the user does. */
    private static ActivityController<RedPackageResultActivity> openFrom(IntegralActivity wallet) {
        // Resetting makes the wait below see only a dialog from this open, which matters when one
        // test opens the package twice.
        ShadowDialog.reset();
        GridView menu = wallet.findViewById(R.id.gv_menu);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        until(() -> ShadowDialog.getLatestDialog() instanceof RedPackageDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_open).performClick();
        return next();
    }

    private static IntegralActivity wallet(String mobile) {
        grantLaunchPermissions();
        signIn(mobile);
        return CoinScreens.<IntegralActivity>open("/integral/main").get();
    }

    private static String amount(RedPackageResultActivity result) {
        return ((TextView) result.findViewById(R.id.tv_amount)).getText().toString();
    }

    @Test
    public void theResultShowsWhoReceivedWhatAndTheOwnAmount() {
        synchronized (server.db) {
            // Today's package already has one 40-coin receiver, so this user's claim is the second
            // of five and the total becomes 40 + own of 500.
            server.db.getAsJsonArray("redPackages").add(JsonParser.parseString("{id:100,userId:'1',day:'" + LocalDate.now()
                    + "',redPackageName:'每日红包',redPackageAmount:500,redPackageCount:5,receiveUsers:"
                    + "[{userId:'3',userReceiveAmount:40,userReceiveTime:'2024-05-04 07:00:00'}]}"));
        }
        int before = coins("13800000001");
        RedPackageResultActivity result = openFrom(wallet("13800000001")).get();
        int got = coins("13800000001") - before;
        assertEquals(got + ".0", amount(result));
        String shown = texts(result);
        // The seeded receiver's row shows a name, the seeded time and 40 with ".0".
        assertTrue(shown, shown.contains("早起的鸟儿 | 2024-05-04 07:00:00 | 40.0"));
        assertTrue(shown, shown.contains("小明"));
        assertTrue(shown, shown.contains("掌上校信给你发的红包"));
        assertTrue(shown, shown.contains("已领取2/5, 共" + (40 + got) + "/500金币"));
        assertTrue(ShadowToast.showedToast(TIP));
    }

    @Test
    public void theAdMultipliesTheOwnPackageOnceADay() {
        IntegralActivity wallet = wallet("13800000002");
        int before = coins("13800000002");
        ActivityController<RedPackageResultActivity> result = openFrom(wallet);
        // The shown amount, such as "35.0"; it is rounded back to whole coins for the balance sum.
        String own = amount(result.get());
        until(() -> shown(result.get(), "广告") != null);
        shown(result.get(), "广告").performClick();
        until(() -> amount(result.get()).contains("额外翻倍"));
        assertTrue(ShadowToast.showedToast("任务完成，获得20金币"));
        // After the ad the amount reads own + " + 额外翻倍" + extra, so removing the prefix leaves
        // only the extra coins, e.g. "35.0 + 额外翻倍70" leaves "70".
        String extra = amount(result.get()).replace(own + " + 额外翻倍", "");
        // The balance gains the package, the ad's 20 and the extra coins.
        assertEquals(before + Math.round(Double.parseDouble(own)) + 20 + Integer.parseInt(extra), coins("13800000002"));
        // Resuming the screen shows the toast naming the extra coins.
        result.pause().resume();
        assertTrue(ShadowToast.showedToast("恭喜额外获得" + extra + "金币！"));

        // The same day the package opens again without new coins, and the ad multiplies no more.
        int after = coins("13800000002");
        // A second open on the same day claims nothing new; the toast says it was already taken
        // and the amount is unchanged.
        RedPackageResultActivity again = openFrom(wallet).get();
        assertTrue(ShadowToast.showedToast("已领取过当日红包"));
        assertEquals(own, amount(again));
        until(() -> shown(again, "广告") != null);
        shown(again, "广告").performClick();
        // The ad still awards its 20 coins, but the amount no longer changes.
        until(() -> coins("13800000002") == after + 20);
        assertEquals(own, amount(again));
    }

    @Test
    public void shareAndBackToTheWallet() {
        RedPackageResultActivity result = openFrom(wallet("13800000004")).get();
        result.findViewById(R.id.tv_share_red_package).performClick();
        // Sharing shows a toast naming WeChat, which the test polls for.
        until(() -> ShadowToast.showedToast("微信"));
        result.findViewById(R.id.tv_to_integral).performClick();
        assertEquals(IntegralActivity.class.getName(), nextStarted());
    }
}
