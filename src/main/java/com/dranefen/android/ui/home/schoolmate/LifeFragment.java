/*
 * Shows the schoolmate circle: a vertical list of posts whose first row is a horizontal strip of
 * user heads, with two tabs in the action bar choosing which data loads. initView builds the
 * action bar, both layout managers and the head RecyclerView, then asks the presenter for the
 * first tab's data. The presenter answers through the SchoolmateCircleContract.View callbacks,
 * which create the adapters on the first result and pass later results into them. Pull-down resets
 * the presenter's page and reloads; pull-up asks again without a reset and the result is appended.
 * Switching tabs clears the list and hides both views until new results show them again.
 */
package com.dranefen.android.ui.home.schoolmate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.home.schoolmate.adapter.SchoolmateCircleAdapter;
import com.dranefen.android.ui.home.schoolmate.adapter.SchoolmateHeadAdapter;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.view.ActionBarView;
import com.dranefen.android.view.HeaderAndFooterWrapper;
import com.dranefen.android.view.IActionBarClickListener;
import com.dranefen.android.view.ItemDecoration;
import com.dranefen.android.view.refresh.RefreshLayout;

import java.util.ArrayList;

public class LifeFragment extends BaseFragmentV4<SchoolmateCirclePresenter> implements
        SchoolmateCircleContract.View, IActionBarClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_schoolmate_circle)
    RecyclerView mSchoolmateCircle;
    /**
     * Not bound by id: initView builds it in code, and setSchoolmateCircleList installs it as the
     * header row of the post list.
     */
    RecyclerView mSchoolmateHead;

    @BindView(R.id.rl_action_bar)
    RelativeLayout mActionBarRl;

    @BindView(R.id.tv_left)
    TextView mSendStateTv;

    @BindView(R.id.sr_refresh)
    RefreshLayout mSwipeRefreshLayout;

    private SchoolmateCircleAdapter mSchoolmateCircleAdapter;

    private SchoolmateHeadAdapter mSchoolmateHeadAdapter;

    private ActionBarView mActionBarView;

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolmateCirclePresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.life_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mActionBarView = new ActionBarView(getActivity(), mActionBarRl);
        mActionBarView.setActionBarClickListener(this);
        mActionBarView.setLeftIsBack(false);
        mSendStateTv.setOnClickListener(this);
        mActionBarView.setTitle1(R.string.schoolmate_focus);
        mActionBarView.setTitle2(R.string.schoolmate_hot);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Exceptions thrown during layout are logged instead of crashing
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        mSchoolmateCircle.setLayoutManager(linearLayoutManager);
        mSchoolmateCircle.addItemDecoration(new ItemDecoration(0, 0, UIUtil.dip2px(getActivity(), 10), 0));

        // Horizontal manager for the head strip; it guards layout the same way as the vertical
        // manager above.
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Exceptions thrown during layout are logged instead of crashing
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        // Created before mPresenter.getFocus() below, so it already exists when the list or head
        // callbacks use it.
        mSchoolmateHead = new RecyclerView(getActivity());
        // RecyclerView.LayoutParams are used because this view becomes an item of the outer
        // RecyclerView through the header wrapper rather than a child of a layout in the XML.
        mSchoolmateHead.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mSchoolmateHead.setBackgroundColor(getResources().getColor(R.color.white));
        // The same 5 dp value pads all four sides, not just the left one.
        int paddingLeft = UIUtil.dip2px(getActivity(), 5);
        mSchoolmateHead.setPadding(paddingLeft, paddingLeft, paddingLeft, paddingLeft);

        mSchoolmateHead.setLayoutManager(linearLayout);
        mSchoolmateHead.addItemDecoration(new ItemDecoration(UIUtil.dip2px(getActivity(), 10), 0, 0, 0));

        // Loads the first tab's data; onTitle1Click calls the same method when the user switches
        // back to that tab.
        mPresenter.getFocus();

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Unlike onRefresh, pull-up does not call setPage(null), so the presenter keeps its paging
        // state and setSchoolmateCircleList appends what it returns.
        mSwipeRefreshLayout.setPullUpRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getSchoolmateCircleList();
            }
        });

        // The cast requires the action bar's parent in life_layout to be a LinearLayout, or a
        // ClassCastException is thrown here; the top margin equal to the status bar height keeps
        // the bar below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mActionBarRl.getLayoutParams();
        layoutParams.topMargin = UIUtil.getStatusBarHeight(getActivity());
    }

    private void setNoResult() {
        mNoResultLl.setVisibility(View.VISIBLE);
        mNoResultTv.setText("校友们比较羞涩,暂时未开放此功能,等大家熟悉了再来关注吧!!!  ^_^");
    }

    @Override
    public void setSchoolmateCircleList(ArrayList<SchoolmateCircle> list) {
        // Any result makes the list visible again after a tab switch hid it, and ends both the
        // pull-down spinner and the pull-up loading state.
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefrePullToBottomFinish();
        // The first result creates the adapter and wraps it so mSchoolmateHead becomes row 0.
        // Later results go to the same adapter through addSchoolmateCircle, including after
        // clearCircle emptied it, because clearing never sets the field back to null.
        if (mSchoolmateCircleAdapter == null) {
            mSchoolmateCircleAdapter = new SchoolmateCircleAdapter(this, list);
            mSchoolmateCircleAdapter.setADClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.finishADTask();
                }
            });
            mSchoolmateCircleAdapter.setShareClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.finishShareTask(10000006);
                }
            });
            HeaderAndFooterWrapper mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mSchoolmateCircleAdapter);
            mHeaderAndFooterWrapper.addHeaderView(mSchoolmateHead);
            mSchoolmateCircle.setAdapter(mHeaderAndFooterWrapper);
        } else {
            mSchoolmateCircleAdapter.addSchoolmateCircle(list);
            mSchoolmateCircle.requestLayout();

        }

    }

    @Override
    public void setSchoolmateCircleHeadHot(ArrayList<UserObject> object) {
        mSchoolmateHead.setVisibility(View.VISIBLE);
        if (mSchoolmateHeadAdapter == null) {
            mSchoolmateHeadAdapter = new SchoolmateHeadAdapter(getActivity(), object);
            mSchoolmateHead.setAdapter(mSchoolmateHeadAdapter);
        } else {
            mSchoolmateHeadAdapter.setSchoolmateHead(object);
        }
    }

    @Override
    public void setSchoolmateCircleHeadFocus(ArrayList<UserObject> object) {
        mSchoolmateHead.setVisibility(View.VISIBLE);
        if (mSchoolmateHeadAdapter == null) {
            mSchoolmateHeadAdapter = new SchoolmateHeadAdapter(getActivity(), object);
            mSchoolmateHead.setAdapter(mSchoolmateHeadAdapter);
        } else {
            mSchoolmateHeadAdapter.setSchoolmateHead(object);
        }
    }

    @Override
    public void setAddZanResult() {
        // The whole list is reloaded from the first page through onRefresh.
        onRefresh();
    }


    @Override
    public void onTitle1Click(TextView view, boolean selected) {
        // selected means the tapped tab is already current; only a toast appears and nothing
        // reloads.
        if (selected) {
            Toast.makeText(getActivity(), "当前已是最新内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The adapter is null until the first list result arrives. Clearing it and hiding both
        // views keeps the previous tab's content off screen while the new request is pending.
        if (mSchoolmateCircleAdapter != null) {
            mSchoolmateCircleAdapter.clearCircle();
        }
        mPresenter.getFocus();
        mSwipeRefreshLayout.setVisibility(View.GONE);
        mSchoolmateHead.setVisibility(View.GONE);
    }

    @Override
    public void onTitle2Click(TextView view, boolean selected) {
        if (selected) {
            Toast.makeText(getActivity(), "当前已是最新内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mSchoolmateCircleAdapter != null) {
            mSchoolmateCircleAdapter.clearCircle();
        }
        mPresenter.getHot();
        mSwipeRefreshLayout.setVisibility(View.GONE);
        mSchoolmateHead.setVisibility(View.GONE);
    }


    @Override
    public void onLeftClick(TextView view) {
    }

    @Override
    public void onRightClick(TextView view) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only mSendStateTv registers this listener in initView; its click starts a jump to the
        // route "/school/schoolmate/write".
        if (R.id.tv_left == id) {
            JumpUrlUtils.createJump("/school/schoolmate/write").start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK, which needs it to complete share flows
        // started from this screen.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // Resetting the page first makes the reload start over instead of continuing from the last
        // pull-up. The adapter is cleared so that rows already shown are dropped from the list.
        mPresenter.setPage(null);
        mPresenter.getSchoolmateCircleList();
        if (mSchoolmateCircleAdapter != null) {
            mSchoolmateCircleAdapter.clearCircle();
        }
    }

    @Override
    public void setNoNetWork(boolean noNetWork) {
        // Shows the no-network view when true and removes it from layout when false.
        mNoNetWorkLl.setVisibility(noNetWork ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reTry() {
        // After the base class's retry handling, the list is reloaded from the first page.
        super.reTry();
        onRefresh();
    }
}
