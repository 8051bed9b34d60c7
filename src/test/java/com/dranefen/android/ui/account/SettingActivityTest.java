/*
 * Exercises the settings screen through its route: the external cache size and clearing it, the
 * push switch with its confirm dialog, and the update marker. The push choice is also checked to
 * survive a fresh MemoryCatch. resetSettings runs after each test and puts push back on and the
 * app version back to null in the shared MemoryCatch, because the singleton carries state from one
 * test to the next.
 */
package com.dranefen.android.ui.account;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;

import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.MainActivity;
import com.dranefen.android.utils.AndroidUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import sun.misc.Unsafe;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AccountTest {

    @After
    public void resetSettings() {
        MemoryCatch.getInstance().setPushIsOpen(true);
        MemoryCatch.getInstance().setAppVersion(null);
    }

    @Test
    public void theCacheSizeIsShownAndClearing() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(app().getExternalCacheDir(), "img.cache"))) {
            // 1536 × 1024 bytes is 1.5 × 1024 × 1024, so the screen should report "1.5M"; after
            // clearing it should report "0.0M" and the file should be gone.
            out.write(new byte[1536 * 1024]);
        }
        SettingActivity activity = open("/account/setting");
        until(() -> "1.5M".equals(text(activity, R.id.tv_catch_size)));
        activity.findViewById(R.id.rl_clear_catch).performClick();
        until(() -> "0.0M".equals(text(activity, R.id.tv_catch_size)));
        assertFalse(new File(app().getExternalCacheDir(), "img.cache").exists());
    }

    @Test
    public void turningPushOffAsksFirstAndIsKept() throws Exception {
        SettingActivity activity = open("/account/setting");
        SwitchCompat push = activity.findViewById(R.id.sc_push);
        assertTrue(push.isChecked());
        // Turning the switch off opens the confirm dialog. The negative button turns the switch
        // back on and leaves push on in MemoryCatch.
        push.setChecked(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        until(push::isChecked);
        assertTrue(MemoryCatch.getInstance().pushIsOpen());
        // Back on the question keeps push on, and the switch says so.
        push.setChecked(false);
        // cancel() is what a back press does to a dialog. It must restore the switch just as the
        // negative button does.
        ShadowDialog.getLatestDialog().cancel();
        until(push::isChecked);
        assertTrue(MemoryCatch.getInstance().pushIsOpen());
        push.setChecked(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> !MemoryCatch.getInstance().pushIsOpen());
        SettingActivity again = open("/account/setting");
        assertFalse(((SwitchCompat) again.findViewById(R.id.sc_push)).isChecked());
        // A new launch: a new MemoryCatch over the same stored preferences.
        Constructor<MemoryCatch> create = MemoryCatch.class.getDeclaredConstructor();
        create.setAccessible(true);
        // The singleton is a static final field: only Unsafe can put the new one in its place.
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        // The name mMemoryCatch must match the singleton field, or this test fails with
        // NoSuchFieldException.
        Field instance = MemoryCatch.class.getDeclaredField("mMemoryCatch");
        Object base = unsafe.staticFieldBase(instance);
        long offset = unsafe.staticFieldOffset(instance);
        // The current instance is kept so that the finally block can put it back. Without that,
        // later tests would run on the swapped instance.
        Object launched = unsafe.getObject(base, offset);
        unsafe.putObject(base, offset, create.newInstance());
        try {
            SettingActivity relaunched = open("/account/setting");
            assertFalse(((SwitchCompat) relaunched.findViewById(R.id.sc_push)).isChecked());
        } finally {
            unsafe.putObject(base, offset, launched);
        }
    }

    @Test
    public void aNewerVersionMarksTheUpdateRowAndAboutShowsTheApp() throws Exception {
        SettingActivity before = open("/account/setting");
        // No app version is known yet, so the marker is hidden.
        assertFalse(before.findViewById(R.id.tv_has_update).isShown());
        grantLaunchPermissions();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Starting MainActivity is what brings the app version into MemoryCatch here, so the test
        // waits for it.
        until(() -> MemoryCatch.getInstance().getAppVersion() != null);
        while (org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity() != null) ;
        SettingActivity activity = open("/account/setting");
        assertTrue(activity.findViewById(R.id.tv_has_update).isShown());

        activity.findViewById(R.id.rl_about_us).performClick();
        AboutActivity about = build(started());
        assertEquals(about.getString(R.string.app_name), text(about, R.id.tv_app_name));
        assertEquals("v" + AndroidUtils.getVersionName(about), text(about, R.id.tv_version));
        // Pins the version name to 1.0.0, while the line above checks that the screen shows it
        // with a "v" prefix.
        assertEquals("v1.0.0", text(about, R.id.tv_version));
    }
}
