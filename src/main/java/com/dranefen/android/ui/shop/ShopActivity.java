/*
 * Online-shop screen, reachable through the router path "/shop/main". It supplies the base
 * activity with a ShopPresenter, a fixed screen title and the shop layout, and adds no behaviour
 * of its own.
 */
package com.dranefen.android.ui.shop;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.shop.contract.ShopContract;
import com.dranefen.android.ui.shop.presenter.ShopPresenter;

@Route(path = "/shop/main")
public class ShopActivity extends BaseActivity<ShopPresenter> implements ShopContract.View {

    @Override
    protected BasePresenter getPresenter() {
        return new ShopPresenter();
    }

    @Override
    protected void initView() {
        setTitle("在线商城");
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.shop_main_layout;
    }

}
