package com.dranefen.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.server.Json;
import com.dranefen.server.StubServer;
import com.zalbenor.net.OkHttpClientHelper;
import com.google.gson.JsonObject;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started once per test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start();
        System.setProperty("dranefen.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetApp() throws Exception {
        // ARouter and MemoryCatch live in static fields across tests: point ARouter at this test's
        // Application and start each test signed out.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        MemoryCatch.getInstance().setUser(null);
        MemoryCatch.getInstance().setPushToken(null);
        MemoryCatch.getInstance().setShowLoginDialog(false);
        // Butterknife takes one click per frame through a static flag that the next frame sets
        // again; a test that ends within a frame would leave it off for the next test.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The user allows what the launcher and then the home screen (with its location) ask for. */
    protected static void grantLaunchPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_SETTINGS);
    }

    /** Signs the stand-in's user in, as a login would leave the app: the cached user with its token. */
    protected static UserObject signIn(String mobile) {
        JsonObject user = Json.find(server.db.getAsJsonArray("users"), "mobile", mobile);
        String token = "token-" + System.nanoTime();
        synchronized (server.db) {
            user.addProperty("userToken", token);
        }
        UserObject object = new UserObject();
        object.userToken = token;
        object.memberId = Json.str(user, "userId");
        MemoryCatch.getInstance().setUser(object);
        return object;
    }

    /** Lets the replies still on their way land now: posted later, they would run in the next test. */
    @After
    public void settleNetwork() {
        Dispatcher calls = OkHttpClientHelper.getInstance().getOkHttpClient(false).dispatcher();
        until(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** Runs the main looper, and so the network's callbacks, until the condition holds (30 s at most). */
    protected static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts shown on the activity's screen, " | " between them. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        AppStart.texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The shown view whose text is this, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
