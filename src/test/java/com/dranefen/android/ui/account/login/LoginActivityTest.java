/*
 * Tests the login screen: phone-and-password sign-in, a wrong password, when the login button is
 * enabled, the password eye, and a QQ sign-in repeated for the same user. Success is judged by the
 * cached user in MemoryCatch, the server's user record, the screen finishing, and the number of
 * login broadcasts with loginState 1. loginBroadcasts counts those across every broadcast the app
 * has sent so far.
 */
package com.dranefen.android.ui.account.login;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.AccountTest;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.utils.SharedPreferencesHelper;
import com.dranefen.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AccountTest {

    /**
     * Counts broadcasts with the login action and the given loginState. The default of -1 keeps
     * intents without the extra from matching state 0 or 1.
     */
    private static int loginBroadcasts(int state) {
        int n = 0;
        for (Intent i : shadowOf(app()).getBroadcastIntents()) {
            if ("com.dranefen.android.login".equals(i.getAction()) && i.getIntExtra("loginState", -1) == state) n++;
        }
        return n;
    }

    @Test
    public void aPhoneAndPasswordSignInStoresTheUserAndTellsTheApp() throws Exception {
        LoginActivity activity = open("/account/login");
        type(activity, R.id.et_account, "13800000001");
        // The field groups the typed digits 3-4-4 as they are entered.
        assertEquals("138 0000 0001", text(activity, R.id.et_account));
        type(activity, R.id.et_psw, "123456");
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        activity.findViewById(R.id.btn_login).performClick();
        until(() -> ShadowToast.showedToast("登录成功"));
        UserObject user = MemoryCatch.getInstance().getUser();
        JsonObject stored = Json.find(server.db.getAsJsonArray("users"), "mobile", "13800000001");
        assertEquals("小明", user.memberNickname);
        assertEquals(Json.str(stored, "userToken"), user.userToken);
        // Exactly one, because a second broadcast would mean the success path ran twice.
        assertEquals(1, loginBroadcasts(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordIsToldAndKeepsTheUserOut() throws Exception {
        LoginActivity activity = open("/account/login");
        type(activity, R.id.et_account, "13800000001");
        type(activity, R.id.et_psw, "654321");
        activity.findViewById(R.id.btn_login).performClick();
        until(() -> ShadowToast.showedToast("手机号或密码错误"));
        assertFalse(MemoryCatch.getInstance().isLogin());
        assertFalse(activity.isFinishing());
        // A wrong password sends no broadcast with loginState 1.
        assertEquals(0, loginBroadcasts(1));
    }

    @Test
    public void anEmptyPasswordOrAShortNumberKeepsLoginDisabled() throws Exception {
        LoginActivity activity = open("/account/login");
        type(activity, R.id.et_account, "13800000001");
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
        type(activity, R.id.et_psw, "123456");
        // Ten digits, one short of the eleven above, keep the button disabled even with a password
        // typed.
        type(activity, R.id.et_account, "1380000000");
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void theEyeShowsThePasswordOnTheFirstTap() throws Exception {
        LoginActivity activity = open("/account/login");
        EditText psw = activity.findViewById(R.id.et_psw);
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(R.id.iv_psw).performClick();
        // The first tap shows the plain password, and the second hides it again.
        assertFalse(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(R.id.iv_psw).performClick();
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void aQqSignInKeepsTheUserAndSignsInAsTheSameUserAgain() throws Exception {
        LoginActivity activity = open("/account/login");
        activity.findViewById(R.id.iv_qq_login).performClick();
        until(() -> ShadowToast.showedToast("登录成功"));
        UserObject user = MemoryCatch.getInstance().getUser();
        assertNotNull(user.memberId);
        assertNotNull(user.userToken);
        // The user is also kept in shared preferences under "user", with the same id and token.
        UserObject kept = (UserObject) SharedPreferencesHelper.getInstance().getData("user", UserObject.class);
        assertEquals(user.memberId, kept.memberId);
        assertEquals(user.userToken, kept.userToken);
        assertEquals(1, loginBroadcasts(1));
        assertTrue(activity.isFinishing());

        // Only the cached user is cleared. The second QQ sign-in must then produce the same
        // memberId as the first.
        MemoryCatch.getInstance().setUser(null);
        LoginActivity again = open("/account/login");
        again.findViewById(R.id.iv_qq_login).performClick();
        until(() -> MemoryCatch.getInstance().isLogin());
        assertEquals(user.memberId, MemoryCatch.getInstance().getUserId());
        // The count is cumulative, so the second sign-in raises it to 2.
        assertEquals(2, loginBroadcasts(1));
        assertTrue(again.isFinishing());
    }
}
