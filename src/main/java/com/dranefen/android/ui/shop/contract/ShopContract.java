/*
 * Pairs the shop screen's view interface with its abstract presenter type, which ShopPresenter
 * extends, so both sides of the shop screen share one contract.
 */
package com.dranefen.android.ui.shop.contract;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.MainContract;

public interface ShopContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<MainContract.View> {


    }
}
