/*
 * Lists schoolmate-circle posts in a vertical RecyclerView, driven by the shared
 * SchoolmateCirclePresenter from the home section. A scroll listener asks the presenter for the
 * next page once the last item comes into view. The presenter answers through
 * setSchoolmateCircleList, which creates the adapter on the first batch and appends every later
 * one. mIsLoadingMore is the state shared by the listener and that callback, so only one page
 * request is pending at a time. onRefresh resets paging, re-requests and empties the adapter, and
 * it also runs after a like result.
 */
package com.dranefen.android.ui.account.information.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.account.information.adapter.MineSchoolmateCircleAdapter;
import com.dranefen.android.ui.home.schoolmate.SchoolmateCircleContract;
import com.dranefen.android.ui.home.schoolmate.SchoolmateCirclePresenter;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.view.ItemDecoration;

import java.util.ArrayList;

public class MineSchoolmateFragment extends BaseFragmentV4<SchoolmateCirclePresenter>
    implements SchoolmateCircleContract.View, View.OnClickListener {

    @BindView(R.id.rv_schoolmate_circle)
    RecyclerView mSchoolmateCircle;

    private MineSchoolmateCircleAdapter mSchoolmateCircleAdapter;

    /**
     * Set when a next-page request is sent and cleared when setSchoolmateCircleList runs; while it
     * is set, further scrolling sends no request.
     */
    private boolean mIsLoadingMore = false;

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolmateCirclePresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_information_schoolmate_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        final LinearLayoutManager recommendLinearLayoutManager = new LinearLayoutManager(getActivity());
        recommendLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSchoolmateCircle.setLayoutManager(recommendLinearLayoutManager);

        // Adds a 10dp offset through ItemDecoration's third argument; the other three arguments
        // are zero.
        mSchoolmateCircle.addItemDecoration(new ItemDecoration(0,0, UIUtil.dip2px(getActivity(),10.0F),0));

        // Called once at setup; the post list itself is requested through getSchoolmateCircleList
        // from the scroll listener and onRefresh.
        mPresenter.getFocus();

        mSchoolmateCircle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (positive dy) can trigger a load, so scrolling back up or
                // events with dy of 0 never do.
                if (dy > 0) {
                    if(!mIsLoadingMore){
                        int visibleItemCount = recommendLinearLayoutManager.getChildCount();
                        int totalItemCount = recommendLinearLayoutManager.getItemCount();
                        int pastVisiblesItems = recommendLinearLayoutManager.findFirstVisibleItemPosition();

                        // True once the last item is on screen. For example, first visible
                        // position 15 plus 5 attached children reaches a total of 20, so the next
                        // page is requested. The flag is set first, which blocks repeat calls from
                        // the scroll events that follow.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            mIsLoadingMore = true;
                            mPresenter.getSchoolmateCircleList();
                        }
                    }
                }
            }
        });

        // Fixed size tells RecyclerView that its own size does not depend on adapter contents, and
        // disabling nested scrolling stops the list from taking part in nested scrolls with a
        // parent.
        mSchoolmateCircle.setHasFixedSize(true);
        mSchoolmateCircle.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {

    }

    private void setNoResult(){
        mNoResultLl.setVisibility(android.view.View.VISIBLE);
        mNoResultTv.setText("校友们比较羞涩,暂时未开放此功能,等大家熟悉了再来关注吧!!!  ^_^");
    }

    @Override
    public void setSchoolmateCircleHeadFocus(ArrayList<UserObject> userObjects) {

    }

    @Override
    public void setSchoolmateCircleHeadHot(ArrayList<UserObject> userObjects) {

    }

    @Override
    public void setSchoolmateCircleList(ArrayList<SchoolmateCircle> schoolmateCircles) {

        // Cleared first so the scroll listener may request again once this batch is shown.
        mIsLoadingMore = false;

        // The first batch creates and attaches the adapter; later batches are appended. After
        // onRefresh empties the adapter, the reloaded page is therefore appended to an empty list.
        if(mSchoolmateCircleAdapter == null){
            mSchoolmateCircleAdapter = new MineSchoolmateCircleAdapter(this,schoolmateCircles);
            mSchoolmateCircle.setAdapter(mSchoolmateCircleAdapter);
        }else {
            mSchoolmateCircleAdapter.addSchoolmateCircle(schoolmateCircles);
        }
    }

    @Override
    public void setAddZanResult() {
        // A like result reloads the whole list rather than updating one item.
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the UMeng share SDK so that its flows started from this
        // fragment receive their results.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Calls setPage(null) on the presenter before requesting, then empties the existing adapter so
     * the incoming batch, appended by setSchoolmateCircleList, becomes the whole list.
     */
    public void onRefresh(){
        mPresenter.setPage(null);
        mPresenter.getSchoolmateCircleList();
        if(mSchoolmateCircleAdapter != null)
            mSchoolmateCircleAdapter.clearCircle();
    }
}
