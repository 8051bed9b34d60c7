/*
 * Builds the home screen with a url extra naming the exchange route, takes the exchange list it
 * starts and checks its texts, then checks that its right button starts the shop.
 */
package com.dranefen.android.ui.integral.exchange;

import android.content.Intent;

import com.dranefen.android.R;
import com.dranefen.android.ui.home.MainActivity;
import com.dranefen.android.ui.integral.CoinScreens;
import com.dranefen.android.ui.shop.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ExchangeListActivityTest extends CoinScreens {

    /** Nothing in the app navigates here: a push link's url is the way in, through the home screen. */
    @Test
    public void aLinkOpensTheExchangeListWhoseShopButtonOpensTheShop() {
        grantLaunchPermissions();
        Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)
                .putExtra("url", "/integral/exchange/List")).setup();
        // next() polls for the activity the home screen started from the url and builds it.
        ExchangeListActivity exchange = CoinScreens.<ExchangeListActivity>next().get();
        // The expected text begins with " | ", as texts() output does on every screen in these
        // tests.
        assertEquals(" | 商城 | 金币兑换", texts(exchange));
        exchange.findViewById(R.id.tv_right).performClick();
        ShopActivity shop = CoinScreens.<ShopActivity>next().get();
        assertEquals(" | 在线商城", texts(shop));
    }
}
