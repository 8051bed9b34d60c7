/*
 * Covers the signed-in user's own profile screen. signedIn copies the nickname and signature from
 * the server's user record into the cached user, and the screen is expected to show them. Edits to
 * either field must reach three places: the server record, the cached user and the screen. Signing
 * out clears the session, finishes the screen and broadcasts loginState 0.
 */
package com.dranefen.android.ui.account.information;

import android.app.Activity;
import android.content.Intent;

import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.AccountTest;
import com.dranefen.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountActivityTest extends AccountTest {

    /**
     * Looks up the server's user record by mobile number.
     */
    private static JsonObject stored(String mobile) {
        return Json.find(server.db.getAsJsonArray("users"), "mobile", mobile);
    }

    @Test
    public void theProfileShowsTheUserAndSignOutForgetsThem() throws Exception {
        signedIn("13800000001");
        AccountActivity activity = open("/account/information");
        assertEquals("小明", text(activity, R.id.tv_nickname));
        assertEquals("今天也要加油", text(activity, R.id.tv_sign));
        activity.findViewById(R.id.tv_out_login).performClick();
        // Signing out takes effect at once: there is no wait before the login state and finishing
        // are checked.
        assertFalse(MemoryCatch.getInstance().isLogin());
        assertTrue(activity.isFinishing());
        // The last broadcast sent must carry loginState 0. The default of -1 makes a missing extra
        // fail the check.
        Intent sent = shadowOf(app()).getBroadcastIntents().get(shadowOf(app()).getBroadcastIntents().size() - 1);
        assertEquals(0, sent.getIntExtra("loginState", -1));
    }

    @Test
    public void aNewNicknameIsStoredCachedAndShown() throws Exception {
        signedIn("13800000002");
        AccountActivity account = open("/account/information");
        account.findViewById(R.id.ll_nickname).performClick();
        Activity edit = build(started());
        assertEquals("校信小编", text(edit, R.id.et_nick_name));
        type(edit, R.id.et_nick_name, "");
        // An empty nickname disables the update button.
        assertFalse(edit.findViewById(R.id.btn_update_nickname).isEnabled());
        type(edit, R.id.et_nick_name, "新昵称");
        edit.findViewById(R.id.btn_update_nickname).performClick();
        until(edit::isFinishing);
        // The edit screen returns RESULT_OK, and AccountActivity is then expected to show the new
        // name.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("新昵称", Json.str(stored("13800000002"), "memberNickname"));
        assertEquals("新昵称", MemoryCatch.getInstance().getUser().memberNickname);
        until(() -> "新昵称".equals(text(account, R.id.tv_nickname)));
    }

    @Test
    public void aNewSignatureIsStoredCachedAndShown() throws Exception {
        signedIn("13800000003");
        AccountActivity account = open("/account/information");
        account.findViewById(R.id.ll_sign).performClick();
        Activity edit = build(started());
        type(edit, R.id.et_sign, "一定考上");
        // Four characters typed leave 196 in the tip.
        assertEquals("还能写196个字", text(edit, R.id.tv_tips));
        edit.findViewById(R.id.btn_update_sign).performClick();
        until(edit::isFinishing);
        assertEquals("一定考上", Json.str(stored("13800000003"), "signature"));
        assertEquals("一定考上", MemoryCatch.getInstance().getUser().signature);
        until(() -> "一定考上".equals(text(account, R.id.tv_sign)));
    }
}
