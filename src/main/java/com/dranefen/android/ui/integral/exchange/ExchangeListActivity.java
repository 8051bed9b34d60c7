/*
 * Shows the coin exchange screen and can be opened through its router path. getLayoutResourceId
 * supplies the layout and getPresenter returns a fresh ExchangeListPresenter. initView sets the
 * page title and turns the bound right-hand text view into a shop link. A tap on that view starts
 * a jump to the shop path through JumpUrlUtils.
 */
package com.dranefen.android.ui.integral.exchange;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.integral.exchange.contract.ExchangeListContract;
import com.dranefen.android.ui.integral.exchange.presenter.ExchangeListPresenter;
import com.dranefen.android.utils.JumpUrlUtils;

@Route(path = "/integral/exchange/List")
public class ExchangeListActivity extends BaseActivity<ExchangeListPresenter> implements ExchangeListContract.View,View.OnClickListener{
    @BindView(R.id.tv_right) TextView mRightTv;

    @Override
    protected BasePresenter getPresenter() {
        return new ExchangeListPresenter();
    }

    @Override
    protected void initView() {
        setTitle("金币兑换");
        mRightTv.setText("商城");
        // The activity is its own click listener, so any clickable view it registers must be
        // handled in onClick.
        mRightTv.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.integral_exchange_layout;
    }

    @Override
    public void onClick(View v) {
        // Only tv_right is matched; taps on any other view id do nothing.
        switch (v.getId()){
            case R.id.tv_right:
                JumpUrlUtils.createJump("/shop/main").start();
                break;
        }
    }
}
