/*
 * Shows news items of one filter type in a vertical list, with pull-down refresh and pull-up
 * loading. initView asks the presenter for the first page, and each reply arrives through
 * setNewList, which stops the refresh indicators and feeds the adapter. Refresh empties the rows
 * and restarts paging, while load more reuses the type stored in the presenter's request body. The
 * adapter's list is saved under the key list and shown again on restore.
 */
package com.dranefen.android.ui.news.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.news.adapter.NewsListAdapter;
import com.dranefen.android.ui.news.entity.NewsObject;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.view.ItemDecoration;
import com.dranefen.android.view.refresh.RefreshLayout;

import java.util.ArrayList;

public class NewsFragment extends BaseFragmentV4<NewsPresenter> implements NewsContract.View, SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.rl_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.rv_news)
    RecyclerView mNewsRv;
    private NewsListAdapter mNewsListAdapter;

    /**
     * Argument key holding the filter type string that is passed to the presenter.
     */
    public static final String FILTER_TYPE = "filterType";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.news_list_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new NewsPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Asks for the first page of the type in the arguments, or an empty type when there are no
        // arguments.
        mPresenter.getNewsList(getFilter(getArguments()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        final ItemDecoration itemDecoration = new ItemDecoration(0, 0, UIUtil.dip2px(getContext(), 10), 0);
        mNewsRv.addItemDecoration(itemDecoration);
        mNewsRv.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        // Pulling up at the bottom loads the next page through the same path as the load-more
        // listener.
        mRefreshLayout.setPullUpRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // onLoadMore does not read its layout argument.
                onLoadMore(null);
            }
        });
    }

    @Override
    public void setNewList(ArrayList<NewsObject> newsObjects) {
        // Both indicators are stopped on every result, whether it came from a refresh or from
        // loading more.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setOnRefrePullToBottomFinish();
        // The first result creates and attaches the adapter; later results go to the existing
        // adapter, which is attached again if the list has none.
        if (mNewsListAdapter == null) {
            mNewsListAdapter = new NewsListAdapter(getActivity(), newsObjects);
            mNewsRv.setAdapter(mNewsListAdapter);
        } else {
            mNewsListAdapter.setNewsList(newsObjects);
            if (mNewsRv.getAdapter() == null) {
                mNewsRv.setAdapter(mNewsListAdapter);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved until a result has created the adapter.
        if (mNewsListAdapter != null && mNewsListAdapter.getList() != null) {
            outState.putParcelableArrayList("list", mNewsListAdapter.getList());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            ArrayList<NewsObject> newsObjects = savedInstanceState.getParcelableArrayList("list");
            // Only a non-empty saved list is shown again, and it goes through setNewList like a
            // fresh result.
            if (newsObjects != null && newsObjects.size() > 0) {
                setNewList(newsObjects);
            }
        }
    }

    /**
     * Returns the filter type from the arguments, an empty string when there are no arguments, or
     * null when the key is absent.
     */
    public String getFilter(Bundle bundle) {
        if (bundle != null) {
            return bundle.getString(FILTER_TYPE);
        }
        return "";
    }

    @Override
    public void onRefresh() {
        // The reload starts again at page 1, so the rows already shown go first.
        if (mNewsListAdapter != null) {
            mNewsListAdapter.clear();
            mNewsListAdapter.notifyDataSetChanged();
        }
        mPresenter.clearFilter();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Requests the next page with the type stored by the last request; this relies on the
        // first request in initView having created the filter.
        mPresenter.getNewsList(mPresenter.getNewsListRequestBody().newsFilter.type);
    }
}
