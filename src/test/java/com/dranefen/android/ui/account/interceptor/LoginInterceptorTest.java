/*
 * Navigates through ARouter to each route in GUARDED and reads which activity was started. Signed
 * out, every route must start LoginActivity; once signed in, none of them may.
 */
package com.dranefen.android.ui.account.interceptor;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.ui.account.AccountTest;
import com.dranefen.android.ui.account.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class LoginInterceptorTest extends AccountTest {

    /**
     * Routes that need a signed-in user. Adding a route here checks it in both tests.
     */
    private static final String[] GUARDED = {"/schoolmate/writerComment", "/account/msg", "/school/schoolmate/write",
            "/integral/main", "/integral/cash", "/task/list", "/common/writer"};

    @Test
    public void eachGuardedRouteSendsASignedOutUserToLogin() {
        for (String path : GUARDED) {
            ARouter.getInstance().build(path).navigation();
            // The path is the assertion message, so a failure names the route.
            assertEquals(path, LoginActivity.class.getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void aSignedInUserGoesThrough() {
        signIn("13800000001");
        for (String path : GUARDED) {
            ARouter.getInstance().build(path).navigation();
            assertNotEquals(path, LoginActivity.class.getName(), started().getComponent().getClassName());
        }
    }
}
