// Host stand-in: starts the backend stand-in, then runs the app under Robolectric from its launcher, as a device would.
package com.dranefen.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranefen.android.ui.welcome.WelcomeActivity;
import com.dranefen.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the Application, then WelcomeActivity with the optional launch URI
 * (-Dapp.uri=...), following each activity it starts. Each screen's visible texts are printed and a
 * screenshot is saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        System.setProperty("dranefen.server", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The user allows what the launcher and then the home screen (with its location) ask for.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_SETTINGS);
            Intent intent = new Intent(app, WelcomeActivity.class);
            String uri = System.getProperty("app.uri", "");
            if (!uri.isEmpty()) intent.setData(Uri.parse(uri));
            File dir = new File("target/screens");
            dir.mkdirs();
            List<ActivityController<? extends Activity>> open = new ArrayList<>();
            int shown = 0;
            while (intent != null && shown < 10) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
                open.add(screen);
                Activity activity = screen.get();
                intent = null;
                for (int i = 0; i < 60 && intent == null; i++) {
                    run(Duration.ofMillis(100));
                    intent = shadowOf(app).getNextStartedActivity();
                }
                show(activity, new File(dir, (++shown) + "-" + type.getSimpleName() + ".png"));
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the app's main thread and its network callbacks run for a while. */
    static void run(Duration time) throws InterruptedException {
        long end = System.currentTimeMillis() + time.toMillis();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        texts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "") + ": " + texts);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
