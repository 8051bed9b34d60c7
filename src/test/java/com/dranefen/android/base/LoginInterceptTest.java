/*
 * Starts the app from the welcome screen with a cached user whose token the test calls expired. It
 * then follows the whole response: a tap on the ad, a dialog, the token emptied, and the dialog's
 * button opening LoginActivity.
 */
package com.dranefen.android.base;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.account.login.LoginActivity;
import com.dranefen.android.ui.welcome.WelcomeActivity;
import com.dranefen.android.ui.welcome.ad.AdFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginInterceptTest extends AppTest {

    @Test
    public void aDeadTokenClearsTheSessionAndOffersLogin() {
        UserObject user = new UserObject();
        user.userToken = "expired";
        MemoryCatch.getInstance().setUser(user);
        // Granted before WelcomeActivity is built, as the other tests here do before launching a
        // start-up screen.
        grantLaunchPermissions();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Both conditions are needed, because the click below looks the view up again and would
        // fail on null if only the fragment were there.
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_parent) instanceof AdFragment
                && withText(activity.getWindow().getDecorView(), "广告") != null);
        withText(activity.getWindow().getDecorView(), "广告").performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The token is checked only once the dialog is showing, so the assertion does not run
        // ahead of the handling that empties it.
        assertTrue(TextUtils.isEmpty(MemoryCatch.getInstance().getUser().userToken));
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), "去登陆").performClick();
        // Peeks first and takes the intent only once it is there, because getNextStartedActivity
        // removes it from the queue.
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
