/*
 * Shows the coin history as a paged list. initView requests the first batch, and each load-more
 * gesture asks mPresenter for another. The presenter answers through setIntegralHistory, which
 * creates the adapter on the first non-empty batch and appends later ones. It also calls
 * setEnableLoadMore, which turns paging on or off. Pull-to-refresh is disabled, so the list only
 * grows.
 */
package com.dranefen.android.ui.integral;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.integral.adapter.IntegralListAdapter;
import com.dranefen.android.ui.integral.contract.IntegralListContract;
import com.dranefen.android.ui.integral.entity.IntegralHistory;
import com.dranefen.android.ui.integral.presenter.IntegralListPresenter;

import java.util.ArrayList;

/**
 * 积分明细
 */

@Route(path = "/integral/history")
public class IntegralListActivity extends BaseActivity<IntegralListPresenter> implements IntegralListContract.View,OnLoadMoreListener{

    @BindView(R.id.sr_refresh) SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.lv_history) ListView mHistoryLv;
    @BindView(R.id.ll_no_result) LinearLayout mResultLl;
    /**
     * Null until the first non-empty batch arrives; once set, it marks that rows exist.
     */
    private IntegralListAdapter mIntegralListAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new IntegralListPresenter();
    }

    @Override
    protected void initView() {
        setTitle("明细");
        mPresenter.getIntegralHistory();
        // Only load-more stays enabled, and this activity receives its callbacks.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.integral_history_layout;
    }

    /**
     * finishLoadMore runs first so the footer stops on every outcome. A null or empty batch shows
     * the no-result view and hides the list only when no rows have been loaded yet.
     */
    @Override
    public void setIntegralHistory(ArrayList<IntegralHistory> integralHistories) {
        mSmartRefreshLayout.finishLoadMore();
        if(integralHistories==null||integralHistories.isEmpty()){
            if(mIntegralListAdapter!=null){
                return;
            }
            mResultLl.setVisibility(View.VISIBLE);
            mHistoryLv.setVisibility(View.GONE);
        }else{
            mResultLl.setVisibility(View.GONE);
            mHistoryLv.setVisibility(View.VISIBLE);
            if(mIntegralListAdapter==null){
                mIntegralListAdapter = new IntegralListAdapter(this,integralHistories);
                mHistoryLv.setAdapter(mIntegralListAdapter);
            }else{
                // Later batches are appended; for example, 20 rows then 20 more gives 40 rows in
                // one adapter.
                mIntegralListAdapter.addIntegralList(integralHistories);
            }
        }
    }

    @Override
    public void setEnableLoadMore(boolean isEnable) {
        // The presenter turns the footer off to stop further onLoadMore calls.
        mSmartRefreshLayout.setEnableLoadMore(isEnable);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Repeats the initial request; which batch comes next is left to the presenter.
        mPresenter.getIntegralHistory();
    }
}
