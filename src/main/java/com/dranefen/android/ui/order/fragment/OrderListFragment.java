/*
 * Shows a paged list of orders with pull-to-refresh and load-more. Refresh and retry call the
 * presenter's clean before fetching, so paging restarts, while load-more keeps the paging so the
 * next page is requested. The presenter answers through setOrderList, finishRefreshOrder or
 * setNoNetWork. Each of these stops the refresh layout's indicators. The layout's state when a
 * page arrives decides whether it is appended or replaces the list.
 */
package com.dranefen.android.ui.order.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranefen.android.R;
import com.dranefen.android.ui.order.adapter.OrderListViewBinder;
import com.dranefen.android.ui.order.base.OrderBaseFragment;
import com.dranefen.android.ui.order.entity.Order;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class OrderListFragment extends OrderBaseFragment
    implements OrderContract.View, OnLoadMoreListener, OnRefreshListener{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_order)
    RecyclerView mOrderListRv;

    @BindView(R.id.ll_no_result)
    LinearLayout mNoResultLl ;

    @BindView(R.id.ll_no_network)
    LinearLayout mNoNetWorkLl;

    /**
     * Created only on the first initView; later calls attach the same adapter, with its current
     * items, to the new RecyclerView.
     */
    MultiTypeAdapter orderListAdapter;

    @OnClick(R.id.tv_no_network)
    void retry(){
        // Starts over from the first page after a network failure, just as a pull-to-refresh does.
        mPresenter.clean();
        mPresenter.getOrderList(getOrderFilter());
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No clean here, so the presenter's kept paging makes this request ask for the page after
        // the last one loaded.
        mPresenter.getOrderList(getOrderFilter());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.clean();
        mPresenter.getOrderList(getOrderFilter());
    }

    @Override
    protected OrderPresenter getPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both gestures come back to this fragment, which routes them to the presenter.
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mNoResultLl.setVisibility(android.view.View.GONE);
        mNoNetWorkLl.setVisibility(android.view.View.GONE);
        mOrderListRv.setLayoutManager(new LinearLayoutManager(OrderListFragment.this.getContext()));
        if (orderListAdapter == null) {
            orderListAdapter = new MultiTypeAdapter();
            orderListAdapter.register(Order.class, new OrderListViewBinder());
        }
        mOrderListRv.setAdapter(orderListAdapter);
        // First load; without a prior clean, the presenter's paging starts from its default only
        // if the presenter has no request yet.
        mPresenter.getOrderList(getOrderFilter());
    }

    @Override
    public void setOrderList(ArrayList<Order> orders) {
        if (orders != null && !orders.isEmpty()) {
            // Loading means a load-more gesture is running, so the page is appended; Refreshing
            // and any other state replace the list with this page.
            if (mRefreshLayout.getState() == RefreshState.Loading){
                // Copies the adapter's current items into a new list and appends the new page to it.
                ArrayList<Object> orderRequests = new ArrayList<Object>(orderListAdapter.getItems());
                orderRequests.addAll(orders);
                orderListAdapter.setItems(orderRequests);
            }else if (mRefreshLayout.getState() == RefreshState.Refreshing){
                orderListAdapter.setItems(orders);
            }else {
                orderListAdapter.setItems(orders);
            }
            orderListAdapter.notifyDataSetChanged();
            mNoResultLl.setVisibility(android.view.View.GONE);
            mNoNetWorkLl.setVisibility(android.view.View.GONE);
        } else {
            // A null or empty page during load-more keeps the items already in the adapter; any
            // other load clears them and shows the no-result panel.
            if (mRefreshLayout.getState() != RefreshState.Loading) {
                orderListAdapter.setItems(new ArrayList<Order>());
                orderListAdapter.notifyDataSetChanged();
                mNoResultLl.setVisibility(android.view.View.VISIBLE);
            }
            mNoNetWorkLl.setVisibility(android.view.View.GONE);
        }
        // Both are finished whatever the state, so whichever gesture started the load stops its
        // indicator.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefreshOrder() {
        // Tells the layout no more data remains, so load-more stops asking for pages; a later
        // refresh resets the presenter's paging through clean.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
        mRefreshLayout.finishRefresh();
    }



    @Override
    public void setNoNetWork(boolean noNetWork) {
        // The base fragment's handling runs first, then this screen hides the no-result panel so
        // only one status panel shows.
        super.setNoNetWork(noNetWork);
        mNoResultLl.setVisibility(android.view.View.GONE);
        mNoNetWorkLl.setVisibility(noNetWork ? android.view.View.VISIBLE : android.view.View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.order_list_layout;
    }

}
