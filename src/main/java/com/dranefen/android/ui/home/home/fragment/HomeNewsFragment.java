/*
 * Shows a paged news feed in a RecyclerView inside a load-more layout, driven by NewsPresenter.
 * initView copies an optional NewsFilter argument into the presenter's request body, then either
 * restores rows from the saved "list" bundle entry or shows the loading view and asks for page
 * one. The presenter calls back setRecommend with each page, which builds the adapter on the first
 * non-empty page and then replaces or appends rows. Like taps from the adapter go through the
 * presenter, and zanResult writes the returned count back into the tapped row.
 */
package com.dranefen.android.ui.home.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.adapter.RecommendAdapter;
import com.dranefen.android.ui.home.entity.XiaoXinNews;
import com.dranefen.android.ui.home.entity.request.GetZanRequest;
import com.dranefen.android.ui.news.entity.NewsFilter;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.view.ItemDecoration;

import java.util.ArrayList;
import java.util.Objects;

public class HomeNewsFragment extends BaseFragmentV4<NewsPresenter> implements NewsContract.View, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.rv_news)
    RecyclerView mNewsRv;

    /**
     * Stays null until the first non-empty page reaches setRecommend, then is reused for every
     * later page.
     */
    private RecommendAdapter mRecommendAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new NewsPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if(getArguments() != null)
        {
            // The filter is placed on the request body before any getMainNews call, so the very
            // first request already carries it.
            NewsFilter newsFilter = (NewsFilter) getArguments().getSerializable("newsFilter");
            if(newsFilter != null)
            {
                mPresenter.mNewsListRequestBody.newsFilter = newsFilter;
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Converts 10dp to pixels for the item spacing; requireNonNull fails at once if the
        // fragment has no context yet.
        mNewsRv.addItemDecoration(new ItemDecoration(0, 0, UIUtil.dip2px(Objects.requireNonNull(getContext()), 10), 0));
        mNewsRv.setLayoutManager(linearLayoutManager);
        mSmartRefreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off; only the bottom load-more gesture is wired to this fragment.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // A non-empty saved list is shown directly with hasMore true, so the footer still allows
        // loading more; otherwise page one is fetched.
        if(savedInstanceState != null)
        {
            ArrayList<XiaoXinNews> xiaoXinNewsList = savedInstanceState.getParcelableArrayList("list");
            if(xiaoXinNewsList != null && !xiaoXinNewsList.isEmpty())
            {
                setRecommend(true, false, xiaoXinNewsList);
            }
            else
            {
                loadingView();
                mPresenter.getMainNews(false);
            }
        }
        else
        {
            loadingView();
            mPresenter.getMainNews(false);
        }
    }

    /**
     * hasMore drives the no-more-data footer. isLoadMoreAction appends instead of replacing. An
     * empty or null list keeps the current items and shows the no-more-data footer.
     */
    @Override
    public void setRecommend(boolean hasMore, boolean isLoadMoreAction, ArrayList<XiaoXinNews> xiaoXinNews) {
        // Runs before both branches, so an empty answer also clears the loading state.
        hideStatusView();
        if(xiaoXinNews != null && !xiaoXinNews.isEmpty())
        {
            mSmartRefreshLayout.setNoMoreData(!hasMore);
            // Listeners are attached only when the adapter is first built; later pages reuse the
            // same adapter and listeners.
            if(mRecommendAdapter == null)
            {
                mRecommendAdapter = new RecommendAdapter(getActivity(), xiaoXinNews);
                mRecommendAdapter.setOnItemZanListener(new RecommendAdapter.OnItemZanListener() {
                    @Override
                    public void zan(int position, Integer id, boolean isZan) {
                        GetZanRequest zanRequest = new GetZanRequest();
                        // The id is sent as text; a null Integer would be sent as "null".
                        zanRequest.belongNewsId = id + "";
                        zanRequest.isZan = isZan;
                        zanRequest.memberId = MemoryCatch.getInstance().getUserId();
                        // The row position travels with the request so the presenter can hand it
                        // back to zanResult for the right row.
                        zanRequest.updatePosition = position;
                        mPresenter.zan(zanRequest);
                    }
                });
                mRecommendAdapter.setADClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.finishADTask();
                    }
                });
                mRecommendAdapter.setSHareClickLisnter(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.finishShareTask(10000004);
                    }
                });
                mNewsRv.setAdapter(mRecommendAdapter);
            }
            // For example, page 2 arrives with isLoadMoreAction true and is added after page 1's
            // rows; a first-page load replaces all rows.
            if(isLoadMoreAction)
            {
                mRecommendAdapter.addRecommendList(xiaoXinNews);
            }
            else
            {
                mRecommendAdapter.setRecommendList(xiaoXinNews);
            }

            mRecommendAdapter.notifyDataSetChanged();
        }
        else
        {
            // An empty page marks the end of data but leaves the rows already shown untouched.
            mSmartRefreshLayout.setNoMoreData(true);
        }
        // Reached on both branches, so the load-more spinner stops whether or not data came back.
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void zanResult(int updatePosition, int totalZan, boolean isZan) {
        // Called after a successful like request; updatePosition is the adapter position captured
        // when the like was tapped.
        mRecommendAdapter.setZanSize(updatePosition, totalZan, isZan);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.home_news_list_layout;
    }

    @Override
    public void onRefresh() {
        mPresenter.getMainNews(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The presenter advances its page counter for this call and rolls it back if the request
        // fails.
        mPresenter.getMainNews(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mRecommendAdapter != null) {
            if (mRecommendAdapter.getMenuList() != null) {
                // Saved under "list", the key read back in both initView and onViewStateRestored.
                outState.putParcelableArrayList("list", mRecommendAdapter.getMenuList());
            }
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            ArrayList<XiaoXinNews> list = savedInstanceState.getParcelableArrayList("list");
            if (list != null && !list.isEmpty()) {
                // Dropping the adapter makes setRecommend build a new one and attach it to the
                // RecyclerView with fresh listeners.
                mRecommendAdapter = null;
                setRecommend(true, false, list);
            } else {
                mPresenter.getMainNews(false);
            }
        } else {
            mPresenter.getMainNews(false);
        }
    }
}
