/*
 * Drives sign-up through Robolectric-built activities against the server's JSON store. One test
 * follows the whole path: the login screen's right-hand button, code entry, the password screen,
 * and back to login with the new number filled in. It then reads the stored user. The other two
 * check that a wrong code keeps the user on the register screen and that a number already
 * registered gets no code.
 */
package com.dranefen.android.ui.account.register;

import android.content.Intent;

import com.dranefen.android.R;
import com.dranefen.android.ui.account.AccountTest;
import com.dranefen.android.ui.account.login.LoginActivity;
import com.dranefen.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends AccountTest {

    @Test
    public void aNewPhoneSignsUpAndLoginOpensWithIt() throws Exception {
        LoginActivity login = open("/account/login");
        login.findViewById(R.id.tv_right).performClick();
        // The tap only records a start, so build(started()) makes the register activity from the
        // intent it started.
        RegisterActivity register = build(started());
        sendAndTypeCode(register, "13900000009");
        assertEquals("验证码已发送", text(register, R.id.tv_send_msg));
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
        register.findViewById(R.id.btn_register).performClick();
        Intent next = started();
        // Sign-up starts the password screen without isForgetPsw set true.
        assertFalse(next.getBooleanExtra("isForgetPsw", false));
        SetPswActivity setPsw = build(next);
        type(setPsw, R.id.et_psw_1, "abc123");
        // A second entry one character short keeps the button disabled; only matching entries
        // enable it.
        type(setPsw, R.id.et_psw_2, "abc12");
        assertFalse(setPsw.findViewById(R.id.btn_register).isEnabled());
        type(setPsw, R.id.et_psw_2, "abc123");
        setPsw.findViewById(R.id.btn_register).performClick();
        LoginActivity relogin = build(started());
        assertTrue(setPsw.isFinishing());
        // Login shows the number grouped 3-4-4 with spaces, while the stored user keeps the plain
        // digits.
        assertEquals("139 0000 0009", text(relogin, R.id.et_account));
        JsonObject user = Json.find(server.db.getAsJsonArray("users"), "mobile", "13900000009");
        assertNotNull(user);
        assertEquals("abc123", Json.str(user, "password"));
    }

    @Test
    public void aWrongCodeIsToldAndStaysOnTheScreen() throws Exception {
        RegisterActivity register = open("/account/register");
        type(register, R.id.et_register, "13900000008");
        register.findViewById(R.id.tv_send_msg).performClick();
        until(() -> register.findViewById(R.id.ll_verification_code).isShown());
        // The wrong code is the sent one plus one, wrapped into four digits: 0999 gives 1000, and
        // 9999 gives 0000 through % 10000. %04d keeps the leading zeros, so each box gets exactly
        // one digit.
        String wrong = String.format("%04d", (Integer.parseInt(smsCode("13900000008")) + 1) % 10000);
        type(register, R.id.et_verification_code_1, wrong.substring(0, 1));
        type(register, R.id.et_verification_code_2, wrong.substring(1, 2));
        type(register, R.id.et_verification_code_3, wrong.substring(2, 3));
        type(register, R.id.et_verification_code_4, wrong.substring(3));
        register.findViewById(R.id.btn_register).performClick();
        until(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void aKnownPhoneGetsNoCode() throws Exception {
        RegisterActivity register = open("/account/register");
        type(register, R.id.et_register, "13800000001");
        register.findViewById(R.id.tv_send_msg).performClick();
        until(() -> ShadowToast.showedToast("该手机号已注册，请直接登录"));
        assertFalse(register.findViewById(R.id.ll_verification_code).isShown());
        // No code was recorded for the known number, so the refusal came before any code was sent.
        assertEquals(null, smsCode("13800000001"));
    }
}
