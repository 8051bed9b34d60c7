/*
 * Drives the coin wallet screen, opened through its route for a signed-in user, and reads that
 * user's balance from the test server's db before and after each action. The tests cover an ad
 * award of 20 coins that the wallet shows again after resuming; each shortcut and menu cell
 * starting its own screen; customer service needing the QQ package; the daily red package from the
 * menu through to its result; a permission request answered after the session is lost; and the
 * route sending a signed-out user to login. Each started screen is taken off the queue as it is
 * checked, so the next assertion sees only the next one.
 */
package com.dranefen.android.ui.integral;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import android.content.pm.PackageInfo;
import android.widget.GridView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.login.LoginActivity;
import com.dranefen.android.ui.home.home.dialog.RedPackageDialog;
import com.dranefen.android.ui.integral.redpackage.RedPackageResultActivity;
import com.dranefen.android.ui.integral.cash.CashActivity;
import com.dranefen.android.ui.integral.task.TaskListActivity;
import com.dranefen.android.ui.order.OrderListActivity;
import com.dranefen.android.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IntegralActivityTest extends CoinScreens {

    @Test
    public void theBannerAdEarnsCoinsAndTheWalletShowsThemOnReturn() {
        signIn("13800000004");
        // The balance is read before the wallet opens, so the balance line can be matched exactly
        // and the award checked as a difference, e.g. 100 becoming 120 after the ad.
        int before = coins("13800000004");
        ActivityController<IntegralActivity> wallet = open("/integral/main");
        // The balance arrives from the server after setup, so the test polls for the text rather
        // than checking it once.
        until(() -> shown(wallet.get(), "当前余额：" + before + "金币") != null);
        assertTrue(texts(wallet.get()).contains("今日获得0（金币）"));
        shown(wallet.get(), "广告").performClick();
        until(() -> ShadowToast.showedToast("任务完成，获得20金币"));
        assertEquals(before + 20, coins("13800000004"));
        // Pausing and resuming makes the wallet load again; only then do the balance and today's
        // total include the 20 coins.
        wallet.pause().resume();
        until(() -> shown(wallet.get(), "当前余额：" + (before + 20) + "金币") != null);
        assertTrue(texts(wallet.get()).contains("今日获得20（金币）"));
        assertTrue(texts(wallet.get()).contains("1220   >"));
    }

    @Test
    public void eachShortcutOpensItsScreen() {
        // The token is kept so the banner's web address can later be checked to carry it.
        String token = signIn("13800000001").userToken;
        IntegralActivity wallet = CoinScreens.<IntegralActivity>open("/integral/main").get();
        wallet.findViewById(R.id.tv_exchange).performClick();
        // nextStarted removes the started intent from the queue, so the assertion after the next
        // click sees only that click's screen.
        assertEquals(OrderListActivity.class.getName(), nextStarted());
        wallet.findViewById(R.id.tv_tixian).performClick();
        assertEquals(CashActivity.class.getName(), nextStarted());
        wallet.findViewById(R.id.ll_history).performClick();
        assertEquals(IntegralListActivity.class.getName(), nextStarted());
        GridView menu = wallet.findViewById(R.id.gv_menu);
        // Menu cell 1 is the task list; cell 0 opens the daily red package, as the later tests use
        // it.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        assertEquals(TaskListActivity.class.getName(), nextStarted());
        wallet.findViewById(R.id.iv_banner).performClick();
        Intent web = nextIntent();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The trailing "&" checks that the whole token sits in the query, not just a prefix of a
        // longer value.
        assertTrue(web.getStringExtra("webUrl").contains("lucky?userToken=" + token + "&"));
    }

    @Test
    public void customerServiceNeedsTheQqApp() {
        signIn("13800000001");
        IntegralActivity wallet = CoinScreens.<IntegralActivity>open("/integral/main").get();
        // With no QQ package installed, the click only shows a toast and starts nothing.
        wallet.findViewById(R.id.tv_right).performClick();
        assertTrue(ShadowToast.showedToast("请安装QQ客户端"));
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a package under that name through the shadow package manager makes the same
        // click start a view intent with the mqqwpa scheme instead.
        shadowOf(app().getPackageManager()).installPackage(qq);
        wallet.findViewById(R.id.tv_right).performClick();
        // The intent is read at once without polling, so the click must start it synchronously.
        Intent chat = shadowOf(wallet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa", chat.getData().getScheme());
    }

    @Test
    public void theDailyRedPackageOpensFromTheMenuIntoItsResult() {
        // Permissions are granted first so the menu click goes straight to the dialog; the test
        // below leaves them ungranted to get the request instead.
        grantLaunchPermissions();
        signIn("13800000002");
        int before = coins("13800000002");
        IntegralActivity wallet = CoinScreens.<IntegralActivity>open("/integral/main").get();
        GridView menu = wallet.findViewById(R.id.gv_menu);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        // The latest dialog must be a red package dialog and also showing, not just created.
        until(() -> ShadowDialog.getLatestDialog() instanceof RedPackageDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(withText(dialog.getWindow().getDecorView(), "恭喜你获得一个每日红包") != null);
        dialog.findViewById(R.id.tv_open).performClick();
        RedPackageResultActivity result = CoinScreens.<RedPackageResultActivity>next().get();
        // The amount received is the balance difference; the result screen shows it with ".0" (35
        // becomes "35.0") and counts this as the first of five claims.
        int got = coins("13800000002") - before;
        assertTrue(got > 0);
        assertEquals(got + ".0", ((TextView) result.findViewById(R.id.tv_amount)).getText().toString());
        assertTrue(texts(result).contains("已领取1/5, 共" + got + "/500金币"));
    }

    @Test
    public void thePackageWaitsForThePermissionAnswerAndALostSessionGoesToLogin() {
        // Permissions are not granted here, so the menu click asks for three of them before any
        // dialog appears.
        signIn("13800000003");
        IntegralActivity wallet = CoinScreens.<IntegralActivity>open("/integral/main").get();
        GridView menu = wallet.findViewById(R.id.gv_menu);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        until(() -> shadowOf(wallet).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(wallet).getLastRequestedPermission();
        assertEquals(3, asked.requestedPermissions.length);
        assertFalse(ShadowDialog.getLatestDialog() instanceof RedPackageDialog);
        // Clearing the in-memory user before answering means the answer is handled with no
        // session.
        MemoryCatch.getInstance().setUser(null);
        // A new int[] holds zeros, which equal PERMISSION_GRANTED, so it is filled with DENIED
        // explicitly.
        int[] denied = new int[3];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        wallet.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertFalse(ShadowDialog.getLatestDialog() instanceof RedPackageDialog);
    }

    @Test
    public void signedOutTheWalletRouteOpensLogin() {
        // With no signIn, navigating the wallet route starts login instead of the wallet.
        ARouter.getInstance().build("/integral/main").navigation();
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }
}
