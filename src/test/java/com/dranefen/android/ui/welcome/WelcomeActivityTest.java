/*
 * Drives WelcomeActivity from launch to its two outcomes. With the launch permissions granted it
 * reaches the splash ad, where a click earns 20 coins when signed in and shows a sign-in toast
 * when not; it also sends the push token in the request header. With the permissions denied it
 * finishes and routes to MainActivity, passing on the launch link's query values.
 */
package com.dranefen.android.ui.welcome;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.MainActivity;
import com.dranefen.android.ui.welcome.ad.AdFragment;
import com.dranefen.server.Json;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends AppTest {

    /**
     * Grants the launch permissions before setup so the screen goes to the splash ad, then waits
     * until fl_parent holds an AdFragment and 广告 is on screen, the view the click tests press.
     */
    private WelcomeActivity launchToAd() {
        grantLaunchPermissions();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_parent) instanceof AdFragment
                && withText(activity.getWindow().getDecorView(), "广告") != null);
        return activity;
    }

    @Test
    public void launchWithEveryPermissionShowsTheSplashAd() {
        WelcomeActivity activity = launchToAd();
        assertTrue(texts(activity).contains("跳过"));
    }

    @Test
    public void launchWithAPermissionDeniedGoesHomeWithTheLinksValues() {
        // The link carries selectPosition=2 and from=push; the test checks that from arrives as an
        // extra on MainActivity.
        Intent launch = new Intent(app(), WelcomeActivity.class).setData(Uri.parse("dranefen://open?selectPosition=2&from=push"));
        // The launch permissions are not granted in this test, so setup leads to the permission
        // request answered below.
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Builds one PERMISSION_DENIED per permission the activity asked for, so every permission
        // in the request is refused.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        // The first one started is Android's permission request; the route runs after the interceptors.
        assertEquals(null, shadowOf(activity).getNextStartedActivity().getComponent());
        // The home route is started on the application, not on the activity, and not at once, so
        // the application's queue is polled.
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("push", next.getStringExtra("from"));
    }

    @Test
    public void aClickOnTheSplashAdEarnsTheAdTasksCoins() {
        // Signs in a known mobile so its record in the stub server's users table can be read
        // before and after the click.
        signIn("13800000001");
        int before = Json.num(Json.find(server.db.getAsJsonArray("users"), "mobile", "13800000001"), "currentAmount", 0);
        WelcomeActivity activity = launchToAd();
        withText(activity.getWindow().getDecorView(), "广告").performClick();
        until(() -> ShadowToast.showedToast("+20金币"));
        assertTrue(ShadowToast.showedToast("任务完成，获得20金币"));
        // The click must add exactly 20 to currentAmount, so a balance of 100 must become 120.
        assertEquals(before + 20, Json.num(Json.find(server.db.getAsJsonArray("users"), "mobile", "13800000001"), "currentAmount", 0));
    }

    @Test
    public void aClickSignedOutEarnsNothingAndSaysWhy() {
        // There is no signIn here, so the same click must end in the sign-in toast instead of a
        // reward.
        WelcomeActivity activity = launchToAd();
        withText(activity.getWindow().getDecorView(), "广告").performClick();
        until(() -> ShadowToast.showedToast("登录后完成任务可获得金币"));
    }

    @Test
    public void thePushTokenRegisteredAtLaunchGoesWithEveryRequest() {
        WelcomeActivity activity = launchToAd();
        // Waits until launch has stored a push token, then clicks the ad to cause a request whose
        // header must carry that token under pushToken.
        until(() -> MemoryCatch.getInstance().getPushToken() != null);
        withText(activity.getWindow().getDecorView(), "广告").performClick();
        until(() -> server.lastHead != null && MemoryCatch.getInstance().getPushToken().equals(Json.str(server.lastHead, "pushToken")));
    }
}
