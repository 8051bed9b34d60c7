/*
 * Concrete shop presenter with no logic beyond what the contract's base presenter provides.
 */
package com.dranefen.android.ui.shop.presenter;

import com.dranefen.android.ui.shop.contract.ShopContract;

public class ShopPresenter extends ShopContract.Presenter {

}
