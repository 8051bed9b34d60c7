/*
 * Shows the withdrawal history as a paged list. initView asks the presenter for data, each
 * load-more gesture repeats that request, and every result arrives in seCashHistory. The first
 * non-empty result creates the adapter, and later ones are handed to it. The presenter can switch
 * load-more on or off through setEnableLoadMore. Pull-to-refresh is turned off.
 */
package com.dranefen.android.ui.integral.cash;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.integral.adapter.CashHistoryListAdapter;
import com.dranefen.android.ui.integral.contract.CashListContract;
import com.dranefen.android.ui.integral.entity.UserCash;
import com.dranefen.android.ui.integral.presenter.CashListPresenter;

import java.util.ArrayList;

@Route(path = "/integral/cash/history")
public class CashListActivity extends BaseActivity<CashListPresenter> implements CashListContract.View, OnLoadMoreListener {

    @BindView(R.id.lv_history)
    ListView mHistoryLv;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_no_result)
    LinearLayout mResultLl;

    /**
     * Null until a non-empty result arrives; seCashHistory uses that null to tell whether any rows
     * have been shown yet.
     */
    private CashHistoryListAdapter mCashHistoryListAdapter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.integral_cash_history_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new CashListPresenter();
    }

    @Override
    protected void initView() {
        MobclickAgent.onEvent(this, "mine_integral_cash_history");
        setTitle("提现明细");
        // No page number is passed from here; onLoadMore repeats this exact call.
        mPresenter.getCashHistory();
        // Only the load-more gesture is active.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getCashHistory();
    }

    @Override
    public void seCashHistory(ArrayList<UserCash> userCashList) {
        // A null or empty first page shows the no-result view; an empty later page keeps the rows.
        if (userCashList == null || userCashList.isEmpty()) {
            // finishLoadMore is called on both branches, so the loading footer stops whether or
            // not rows came back.
            mSmartRefreshLayout.finishLoadMore();
            if (mCashHistoryListAdapter == null) {
                mResultLl.setVisibility(View.VISIBLE);
                mHistoryLv.setVisibility(View.GONE);
            }
        } else {
            // Any non-empty result shows the list and hides the placeholder, undoing the empty
            // state if an empty first result had shown it.
            mResultLl.setVisibility(View.GONE);
            mHistoryLv.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.finishLoadMore();
            if (mCashHistoryListAdapter == null) {
                mCashHistoryListAdapter = new CashHistoryListAdapter(CashListActivity.this, userCashList);
                mHistoryLv.setAdapter(mCashHistoryListAdapter);
            } else {
                // Later results go through addUserCashList on the existing adapter rather than
                // replacing it.
                mCashHistoryListAdapter.addUserCashList(userCashList);
            }
        }
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        // Lets the presenter switch the load-more gesture off or back on; initView never changes
        // it.
        mSmartRefreshLayout.setEnableLoadMore(enable);
    }

}
