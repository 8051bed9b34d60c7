/*
 * Walks the forgotten-password path from the login screen. A known phone gets a code,
 * SetPswActivity opens with isForgetPsw and sets a new password, and login reopens with the phone
 * filled in. An unregistered phone gets a toast and no code boxes.
 */
package com.dranefen.android.ui.account.forget;

import android.content.Intent;

import com.dranefen.android.R;
import com.dranefen.android.ui.account.AccountTest;
import com.dranefen.android.ui.account.login.LoginActivity;
import com.dranefen.android.ui.account.register.SetPswActivity;
import com.dranefen.server.Json;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPswActivityTest extends AccountTest {

    @Test
    public void aForgottenPasswordIsSetAnewAndLoginOpensWithThePhone() throws Exception {
        LoginActivity login = open("/account/login");
        login.findViewById(R.id.tv_forget_psw).performClick();
        ForgetPswActivity forget = build(started());
        sendAndTypeCode(forget, "13800000003");
        forget.findViewById(R.id.btn_register).performClick();
        Intent next = started();
        // The extra puts SetPswActivity in its new-password mode, which shows in its button label
        // below.
        assertTrue(next.getBooleanExtra("isForgetPsw", false));
        SetPswActivity setPsw = build(next);
        assertEquals(setPsw.getString(R.string.account_register_set_new_psw), text(setPsw, R.id.btn_register));
        type(setPsw, R.id.et_psw_1, "newpass");
        type(setPsw, R.id.et_psw_2, "newpass");
        setPsw.findViewById(R.id.btn_register).performClick();
        LoginActivity relogin = build(started());
        // The phone comes back in the 3-4-4 grouping that the login field applies: 13800000003
        // shows as 138 0000 0003.
        assertEquals("138 0000 0003", text(relogin, R.id.et_account));
        // The server's record for the phone now holds the new password.
        assertEquals("newpass", Json.str(Json.find(server.db.getAsJsonArray("users"), "mobile", "13800000003"), "password"));
    }

    @Test
    public void anUnknownPhoneGetsNoCode() throws Exception {
        ForgetPswActivity forget = open("/account/forgetPsw");
        type(forget, R.id.et_register, "13700000000");
        forget.findViewById(R.id.tv_send_msg).performClick();
        until(() -> ShadowToast.showedToast("该手机号还没有注册"));
        // The code row stays hidden, since no code was sent.
        assertFalse(forget.findViewById(R.id.ll_verification_code).isShown());
    }
}
