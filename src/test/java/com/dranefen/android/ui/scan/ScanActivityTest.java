/*
 * Tests of the scan icon on the home screen. With the camera permission granted and a camera faked
 * through Robolectric shadows, the icon starts ScanActivity, and a link it reads opens
 * WebViewActivity with that URL. With the permission denied, the app only shows a toast and never
 * starts the scanner. homeWithScan opens the home screen, drains the intents started while it
 * loaded, and then clicks the icon.
 */
package com.dranefen.android.ui.scan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.ui.home.MainActivity;
import com.dranefen.android.ui.home.MainActivityTest;
import com.dranefen.android.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanActivityTest extends AppTest {

    private static MainActivity homeWithScan() {
        MainActivity home = MainActivityTest.open(ARouter.getInstance().build("/home/main"));
        until(() -> home.findViewById(R.id.tv_right) != null);
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        home.findViewById(R.id.tv_right).performClick();
        return home;
    }

    @Test
    public void theScanIconOpensTheScannerWhichFollowsTheReadLink() {
        // Granting the permission, adding camera 0 and declaring the camera feature give the app a
        // usable camera.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        homeWithScan();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent scan = shadowOf(app()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // Pausing the choreographer keeps frame callbacks from running while the scanner is built
        // and driven.
        ShadowChoreographer.setPaused(true);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        assertTrue(texts(activity).contains("扫一扫"));
        // The camera's decoder reads a link.
        activity.onQRCodeRead("https://web.example/invite?code=42", null);
        // Reading a link finishes the scanner, and the web view is started with the link in
        // "webUrl".
        assertTrue(activity.isFinishing());
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://web.example/invite?code=42", web.getStringExtra("webUrl"));
    }

    @Test
    public void aDeniedCameraOnlyExplains() {
        MainActivity home = homeWithScan();
        // Idling the main looper runs the posted permission request, so it is recorded before it
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The home screen is handed a denial for the request it made.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        until(() -> ShadowToast.showedToast("建议打开摄像头全向，方便为您提供扫码服务！"));
        Intent started;
        // Every intent started afterwards is drained. An intent without a component passes, and
        // none may name ScanActivity.
        while ((started = shadowOf(app()).getNextStartedActivity()) != null) {
            assertTrue(started.getComponent() == null || !ScanActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }
}
