/*
 * Tests the home screen: its five bottom tabs, opening a chosen tab or a pushed link, the city
 * from the device's position, the new-version dialog with its download and install, and the
 * feedback prompt on the first back press. Each test opens the screen through open, which follows
 * a route, waits for the started intent and builds the activity from it. Tests that change the
 * shared server store, the server's handlers or the MemoryCatch singleton put the old values back
 * in a finally block, so later tests see the seeded state.
 */
package com.dranefen.android.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.ShadowPlaceGeocoder;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.dk.DkFragment;
import com.dranefen.android.ui.home.home.HomePageFragment;
import com.dranefen.android.ui.home.mine.MineFragment;
import com.dranefen.android.ui.home.schoolmate.LifeFragment;
import com.dranefen.android.ui.home.schools.ServerFragment;
import com.dranefen.android.ui.news.NewsHomeActivity;
import com.dranefen.android.ui.school.FamousSchoolListActivity;
import com.dranefen.server.Json;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.Function;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Before
    public void forgetLastBack() throws Exception {
        // MemoryCatch keeps the last back-press time in a private field of its singleton. Setting
        // it to zero before each test means a press left over from an earlier test can't count
        // toward this test's back presses.
        Field last = MemoryCatch.class.getDeclaredField("mLastBackTime");
        last.setAccessible(true);
        last.setLong(MemoryCatch.getInstance(), 0L);
    }

    /** Follows the route as the app does and opens the activity it starts, with the launch's permissions allowed. */
    public static MainActivity open(Postcard postcard) {
        // Permissions are granted before navigation, so the activity is set up with them already
        // held.
        grantLaunchPermissions();
        postcard.navigation();
        // peekNextStartedActivity waits for the start without consuming it. getNextStartedActivity
        // then takes it off the queue, so later checks see only newer starts.
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Returns the visible fragment whose container is fl_content, or null when there is none.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.fl_content) return f;
        }
        return null;
    }

    private static Dialog versionDialog() {
        // The dialog comes after a network reply, so this waits until the latest dialog exists and
        // is showing. It returns the latest dialog, whichever one that is.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachBottomTabShowsItsFragment() {
        MainActivity activity = open(ARouter.getInstance().build("/home/main"));
        TabLayout tabs = activity.findViewById(R.id.tl_tab);
        assertEquals(5, tabs.getTabCount());
        assertTrue(shown(activity) instanceof HomePageFragment);
        Class<?>[] expected = {HomePageFragment.class, LifeFragment.class, DkFragment.class, ServerFragment.class, MineFragment.class};
        String[] names = {"首页", "树洞", "倒计时", "选校", "我的"};
        // The loop runs from the last tab to the first, so each select changes the selection.
        // Starting at 0 would reselect the home tab, which is already shown.
        for (int i = 4; i >= 0; i--) {
            assertEquals(names[i], tabs.getTabAt(i).getText());
            tabs.getTabAt(i).select();
            // Idling the main looper lets the switch that the selection posted run before the
            // check.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(names[i], expected[i].isInstance(shown(activity)));
        }
    }

    @Test
    public void selectPositionOpensThatTab() {
        // Position 3 is the fourth tab, ServerFragment in the order checked above.
        MainActivity activity = open(ARouter.getInstance().build("/home/main").withInt("selectPosition", 3));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof ServerFragment);
    }

    @Test
    public void aPushLinkOpensItsTarget() {
        MainActivity main = open(ARouter.getInstance().build("/home/main").withString("url", "/news/list"));
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(NewsHomeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // A second link that reaches the open home screen opens its own target.
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // onNewIntent is called directly, as for an activity already on top, to cover links that
        // reach a screen that is already open.
        main.onNewIntent(new Intent(app(), MainActivity.class).putExtra("url", "/school/famousschool"));
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(FamousSchoolListActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomeScreenShowsTheCityOfTheDevicesPosition() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.75);
        here.setLongitude(113.62);
        here.setTime(System.currentTimeMillis());
        // The last known GPS fix is set before the screen opens. ShadowPlaceGeocoder.city sets the
        // city name the geocoder reports for it.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ShadowPlaceGeocoder.city = "郑州市";
        try {
            MainActivity activity = open(ARouter.getInstance().build("/home/main"));
            TextView city = activity.findViewById(R.id.tv_left);
            until(() -> city.isShown() && "郑州市".equals(city.getText().toString()));
            assertEquals("郑州市", MemoryCatch.getInstance().getLocation().getCity());
        } finally {
            // The field is static and outlives the test, so it is cleared even when an assertion
            // fails.
            ShadowPlaceGeocoder.city = null;
        }
    }

    @Test
    public void aNewerVersionOffersTheUpdateDownloadsItAndStartsTheInstall() throws Exception {
        byte[] stored;
        // Reads the package straight from the server first, to get its exact bytes and length for
        // the size on the button and the saved-file check.
        try (InputStream in = new URL(server.url() + "dranefen-apk/dranefen-1.1.0.apk").openStream()) {
            stored = in.readAllBytes();
        }
        MainActivity activity = open(ARouter.getInstance().build("/home/main"));
        Dialog dialog = versionDialog();
        TextView button = dialog.findViewById(R.id.update_btn);
        assertEquals("发现新版本 v1.1.0", ((TextView) dialog.findViewById(R.id.update_title_tv)).getText().toString());
        // Once the size is known the button shows it in bytes; a 2048-byte package reads "立即升级
        // 2048B".
        until(() -> button.getText().toString().equals("立即升级 " + stored.length + "B"));
        button.performClick();
        // Only a VIEW intent counts as the install start, and it must carry the package-archive
        // MIME type.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(activity).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(ShadowToast.showedToast("下载完成,正在进行升级"));
        assertFalse(ShadowToast.showedToast("11111"));
        assertEquals("正在安装，请稍后", button.getText().toString());
        // The file in the external cache dir must equal the served bytes, so a partial or altered
        // download fails here.
        assertArrayEquals(stored, Files.readAllBytes(new File(activity.getExternalCacheDir(), "dranefen-1.1.0.apk").toPath()));
    }

    @Test
    public void aFailedUpdateFetchSaysSo() {
        // raws is a private field of the server, read by reflection, that maps a path to the
        // function answering raw requests there.
        Map<String, Function<RecordedRequest, MockResponse>> raws = ReflectionHelpers.getField(server, "raws");
        // The bucket path comes from apkOss.bucketName in the store, so it follows whatever the
        // seed data names.
        String bucket = "/" + Json.str(Json.obj(server.db, "apkOss"), "bucketName") + "/";
        Function<RecordedRequest, MockResponse> store = raws.get(bucket);
        try {
            // The package's size can't be had...
            raws.put(bucket, request -> new MockResponse().setResponseCode(403));
            open(ARouter.getInstance().build("/home/main"));
            Dialog dialog = versionDialog();
            until(() -> ((TextView) dialog.findViewById(R.id.update_btn)).getText().toString().equals("下载失败"));
            dialog.dismiss();
            // ...the package itself is refused...
            raws.put(bucket, request -> request.getMethod().equals("HEAD") ? store.apply(request) : new MockResponse().setResponseCode(403));
            open(ARouter.getInstance().build("/home/main"));
            TextView button = versionDialog().findViewById(R.id.update_btn);
            until(() -> button.getText().toString().startsWith("立即升级 "));
            button.performClick();
            until(() -> button.getText().toString().equals("下载失败"));
            // ...or its connection breaks off halfway.
            raws.put(bucket, request -> store.apply(request).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
            // Clearing the text makes the wait below need a fresh failure rather than the one
            // already shown.
            button.setText("");
            button.performClick();
            until(() -> button.getText().toString().equals("下载失败"));
        } finally {
            // Puts the original handler back even when a step fails, because the server is shared
            // across tests.
            raws.put(bucket, store);
        }
    }

    @Test
    public void theCurrentVersionGetsNoUpdateDialog() {
        com.google.gson.JsonElement latest;
        synchronized (server.db) {
            // Entry 1 is taken out under the store's lock, so the removal can't race other code
            // locking the same store. It is added back in finally.
            latest = server.db.getAsJsonArray("appVersions").remove(1);
        }
        try {
            open(ARouter.getInstance().build("/home/main"));
            // Waits for the version check's result to reach MemoryCatch with needUpdate false, so
            // a missing dialog isn't just a slow one.
            until(() -> MemoryCatch.getInstance().getAppVersion() != null && !MemoryCatch.getInstance().getAppVersion().needUpdate);
            assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.db.getAsJsonArray("appVersions").add(latest);
            // Clears the cached version so the next test's check starts with none.
            MemoryCatch.getInstance().setAppVersion(null);
        }
    }

    @Test
    public void backTwiceLeavesWithTheFeedbackPromptBetween() {
        MainActivity activity = open(ARouter.getInstance().build("/home/main"));
        // Waits for the feedback data the prompt shows, and dismisses the version dialog so the
        // latest dialog afterwards is the prompt.
        until(() -> MemoryCatch.getInstance().getFeedBack() != null);
        versionDialog().dismiss();
        // The first press shows a toast and the feedback prompt, but the activity stays.
        activity.onBackPressed();
        assertTrue(ShadowToast.showedToast("再按一次退出掌上校信"));
        assertFalse(activity.isFinishing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("用得还顺手吗？说说你的建议吧", ((TextView) prompt.findViewById(R.id.feed_back_desc_tv)).getText().toString());
        // The second press right after finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFeedbackButtonOpensItsLink() {
        MainActivity activity = open(ARouter.getInstance().build("/home/main"));
        until(() -> MemoryCatch.getInstance().getFeedBack() != null);
        versionDialog().dismiss();
        activity.onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // withText finds the view with that text inside the prompt's decor view.
        withText(prompt.getWindow().getDecorView(), "去反馈").performClick();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // Only the end of the class name is checked.
        assertTrue(shadowOf(app()).getNextStartedActivity().getComponent().getClassName().endsWith("FeedbackActivity"));
    }
}
