/*
 * Launches each activity the package manager lists for the app, and collects every failure instead
 * of stopping at the first. Camera info, the camera feature and a paused choreographer are set up
 * once before the loop, so the scan screen can open and its endless animation cannot keep the
 * looper busy. Each failure is kept as the activity name plus its innermost cause, and the single
 * assertion at the end prints them all.
 */
package com.dranefen.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Every activity of the manifest opens: its layout, views and bindings are all there. */
public class EveryScreenTest extends AppTest {

    @Test
    public void everyActivityOpens() throws Exception {
        grantLaunchPermissions();
        // The device's camera, for the scan screen.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Frames only as the clock moves: the scan line's sweep never ends.
        ShadowChoreographer.setPaused(true);
        List<String> failed = new ArrayList<>();
        ActivityInfo[] activities = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            try {
                // asSubclass throws ClassCastException for an entry that is not an Activity, and
                // that lands in the catch like any other failure.
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                Robolectric.buildActivity(type, new Intent(app(), type)).setup();
                // Runs posted and delayed work up to one second ahead, so errors raised just after
                // setup are caught here too.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(info.name + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
