package com.dranefen.android.ui.integral;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LuckyTurntableActivityTest extends CoinScreens {

    /** No route and no caller: opened by hand, it is the wallet's layout with nothing filled in or asked for. */
    @Test
    public void theTurntableIsTheBareWalletLayout() {
        signIn("13800000001");
        LuckyTurntableActivity turntable = Robolectric.buildActivity(LuckyTurntableActivity.class).setup().get();
        idle();
        assertEquals(" | 高考倒计时 | 兑换 | 提现 | 累计获得金币 | 赚金币", texts(turntable));
        assertNull(server.lastHead);
    }
}
