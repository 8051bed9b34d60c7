/*
 * Shows a paged, filterable list of schools. initView wires the header buttons and an
 * endless-scroll listener, then asks ServerPresenter for the first page and the filter options;
 * the presenter answers through setSchoolList and setSchoolListFilter. Tapping a filter slot opens
 * one of three popups, each built on first use and anchored under the filter grid. A chosen filter
 * reaches getSchoolFilter, which makes the presenter reload from the first page. The three popups
 * share the shadow view and the filter adapter's selected slot, which their dismiss listeners
 * reset.
 */
package com.dranefen.android.ui.home.schools;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.account.msg.MsgActivity;
import com.dranefen.android.ui.home.adapter.SchoolFilterAdapter;
import com.dranefen.android.ui.home.adapter.SchoolListAdapter;
import com.dranefen.android.ui.home.entity.Filter;
import com.dranefen.android.ui.home.entity.SchoolListFilter;
import com.dranefen.android.ui.school.entity.SchoolListItem;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.view.FilterCityPopWindow;
import com.dranefen.android.view.FilterTypePopWindow;

import java.util.ArrayList;

public class ServerFragment extends BaseFragmentV4<ServerPresenter> implements ServerContract.View, View.OnClickListener {

    @BindView(R.id.ll_head) LinearLayout mHeadLl;
    @BindView(R.id.tv_search) TextView mSearchTv;
    @BindView(R.id.gv_filter) GridView mFilterGv;
    @BindView(R.id.rv_school_list) RecyclerView mSchoolListRv;
    @BindView(R.id.bg_shadow) View mShadowView;
    @BindView(R.id.iv_map) ImageView mMapListIv;
    @BindView(R.id.iv_msg) ImageView mMsgIv;
    private SchoolListAdapter mSchoolListAdapter;
    private SchoolFilterAdapter mSchoolFilterAdapter;
    /**
     * Two separate instances of the same popup class back grid positions 1 and 2, so each keeps
     * its own filter list.
     */
    private FilterTypePopWindow mFilterTypePopWindow;
    private FilterTypePopWindow mFilterSchoolTypePopWindow;
    private FilterCityPopWindow mFilterCityPopWindow;

    @Override protected int getLayoutResourceId() {
        return R.layout.server_layout;
    }

    @Override protected BasePresenter getPresenter() {
        return new ServerPresenter();
    }

    @Override protected void initView(Bundle savedInstanceState) {
        mSearchTv.setOnClickListener(this);
        mMapListIv.setOnClickListener(this);
        mMsgIv.setOnClickListener(this);
        // Moves the header below the status bar by setting its top margin to the status bar
        // height.
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) mHeadLl.getLayoutParams();
        params.topMargin = UIUtil.getStatusBarHeight(getActivity());
        final LinearLayoutManager recommendLinearLayoutManager = new LinearLayoutManager(getActivity());
        recommendLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mSchoolListRv.setLayoutManager(recommendLinearLayoutManager);
        mSchoolListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls are checked. When the first visible position plus the
                // number of visible children reaches the item count, the last item is on screen
                // and the next page is requested. For example, 20 items with first visible 15 and
                // 5 visible gives 20 >= 20. The presenter ignores calls while a load is in flight,
                // so repeated scroll events do not stack requests.
                if (dy > 0) {
                    int visibleItemCount = recommendLinearLayoutManager.getChildCount();
                    int totalItemCount = recommendLinearLayoutManager.getItemCount();
                    int pastVisibleItems = recommendLinearLayoutManager.findFirstVisibleItemPosition();
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                        mPresenter.getSchoolList(true);
                    }
                }
            }
        });
        // Hides the no-result view before the first load; reTry repeats these same three calls.
        setNoResult(false);
        mPresenter.getSchoolList(true);
        mPresenter.getSchoolListFilter(true);
    }

    /**
     * Toggles the shared no-result area and sets its fixed message text.
     */
    private void setNoResult(boolean noResult){
        mNoResultLl.setVisibility(noResult?View.VISIBLE:View.GONE);
        mNoResultTv.setText("暂时没找到学校，换个条件试试呢  ^_^");
    }

    /**
     * The first non-empty list creates the adapter whatever isAdd is. Later lists are appended
     * when isAdd is true and replace the content otherwise. A null or empty list hides the
     * RecyclerView and shows the no-result view, also when isAdd is true.
     */
    @Override public void setSchoolList(boolean isAdd, ArrayList<SchoolListItem> list) {
        if (list!=null && !list.isEmpty()) {
            if (mSchoolListAdapter == null) {
                mSchoolListAdapter = new SchoolListAdapter(getActivity(), list);
                mSchoolListRv.setAdapter(mSchoolListAdapter);
            } else if (isAdd) {
                mSchoolListAdapter.addSchoolList(list);
            } else {
                mSchoolListAdapter.setSchoolList(list);
            }
            setNoResult(false);
            mSchoolListRv.setVisibility(View.VISIBLE);
        } else {
            setNoResult(true);
            mSchoolListRv.setVisibility(View.GONE);
        }
    }

    @Override public void setSchoolListFilter(final ArrayList<SchoolListFilter> schoolListFilters) {
        mFilterGv.setVisibility(View.VISIBLE);
        // The adapter and click listener are made only once; later calls just swap the adapter's
        // filter data. The listener keeps the list from the first call, and its filters are what
        // the popups receive.
        if (mSchoolFilterAdapter == null) {
            mSchoolFilterAdapter = new SchoolFilterAdapter(getActivity(), schoolListFilters);
            mFilterGv.setAdapter(mSchoolFilterAdapter);
            mFilterGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                    mShadowView.setVisibility(android.view.View.VISIBLE);
                    // Position 0 opens the city popup, 1 the type popup and 2 the school type
                    // popup. Any other position only shows the shadow.
                    if (position==0){
                        showFilterCity(schoolListFilters.get(position).filters);
                    }else if (position==1){
                        showType(schoolListFilters.get(position).filters);
                    }else if (position==2){
                        showSchoolType(schoolListFilters.get(position).filters);
                    }
                }
            });
        } else {
            mSchoolFilterAdapter.setFilters(schoolListFilters);
        }
    }

    /**
     * Each show method builds its popup on first use, refreshes its filters, anchors it below the
     * filter grid and marks the matching grid slot as selected.
     */
    private void showSchoolType(ArrayList<Filter> filters) {
        initSchoolTypeFilter();
        mFilterSchoolTypePopWindow.setFilter(filters);
        mFilterSchoolTypePopWindow.showAsDropDown(mFilterGv);
        mSchoolFilterAdapter.setSelect(2);
    }

    private void initSchoolTypeFilter() {
        // Focusable and touchable let the popup take input. Its dismiss listener hides the shadow
        // and clears the grid selection, the same cleanup all three popups use.
        if (mFilterSchoolTypePopWindow==null){
            mFilterSchoolTypePopWindow = new FilterTypePopWindow(mPresenter);
            mFilterSchoolTypePopWindow.setFocusable(true);
            mFilterSchoolTypePopWindow.setTouchable(true);
            mFilterSchoolTypePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override public void onDismiss() {
                    mShadowView.setVisibility(android.view.View.GONE);
                    mSchoolFilterAdapter.cancelSelect();
                }
            });
        }
    }

    private void showType(ArrayList<Filter> filters) {
        initFilterType();
        mFilterTypePopWindow.setFilter(filters);
        mFilterTypePopWindow.showAsDropDown(mFilterGv);
        mSchoolFilterAdapter.setSelect(1);
    }

    private void initFilterType() {
        if (mFilterTypePopWindow==null){
            mFilterTypePopWindow = new FilterTypePopWindow(mPresenter);
            mFilterTypePopWindow.setFocusable(true);
            mFilterTypePopWindow.setTouchable(true);
            mFilterTypePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override public void onDismiss() {
                    mShadowView.setVisibility(android.view.View.GONE);
                    mSchoolFilterAdapter.cancelSelect();
                }
            });
        }
    }

    private void showFilterCity(ArrayList<Filter> schoolListFilters) {
        initFilterCity();
        // Unlike the other two slots, tapping the city slot while its popup is showing closes it
        // instead of refreshing it.
        if(mFilterCityPopWindow.isShowing()){
            mFilterCityPopWindow.dismiss();
        }else{
            mFilterCityPopWindow.setFilter(schoolListFilters);
            mFilterCityPopWindow.showAsDropDown(mFilterGv);
            mSchoolFilterAdapter.setSelect(0);
        }
    }

    private void initFilterCity() {
        if (mFilterCityPopWindow==null){
            mFilterCityPopWindow = new FilterCityPopWindow(mPresenter);
            mFilterCityPopWindow.setFocusable(true);
            mFilterCityPopWindow.setTouchable(true);
            mFilterCityPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override public void onDismiss() {
                    mShadowView.setVisibility(android.view.View.GONE);
                    mSchoolFilterAdapter.cancelSelect();
                }
            });
        }
    }

    /**
     * The presenter stores the filter under its filterType and restarts paging, so the new results
     * replace the list. The toast shows the chosen name.
     */
    @Override public void getSchoolFilter(Filter filter) {
        mPresenter.getSchoolList(filter);
        Toast.makeText(getActivity(), filter.filterName, Toast.LENGTH_SHORT).show();
    }

    @Override public void dismissFilter() {
        // Each popup is checked for null because it is only built when its slot is first tapped.
        if (mFilterCityPopWindow!=null && mFilterCityPopWindow.isShowing()){
            mFilterCityPopWindow.dismiss();
        }
        if (mFilterTypePopWindow!=null && mFilterTypePopWindow.isShowing()){
            mFilterTypePopWindow.dismiss();
        }
        if (mFilterSchoolTypePopWindow!=null && mFilterSchoolTypePopWindow.isShowing()){
            mFilterSchoolTypePopWindow.dismiss();
        }
    }

    @Override public void setFilterCity(String city) {
        // When the name equals this fixed literal, the slot falls back to its default heading
        // instead of showing the name. A null city throws NullPointerException.
        if(city.equals("不限")){
            mSchoolFilterAdapter.setCityFilterText("位置");
        }else{
            mSchoolFilterAdapter.setCityFilterText(city);
        }
    }

    @Override public void setFilterType(Filter filter) {
        // Only filterType 2 and 3 change a label: 2 sets the type slot and 3 the school type slot.
        // Each falls back to its default heading for the same literal used in setFilterCity. Other
        // types and null are ignored.
        if(filter!=null){
            if(filter.filterType==2){
                if(filter.filterName.equals("不限")){
                    mSchoolFilterAdapter.setTypeFilterText("层次");
                }else{
                    mSchoolFilterAdapter.setTypeFilterText(filter.filterName);
                }
            }else if(filter.filterType==3){
                if(filter.filterName.equals("不限")){
                    mSchoolFilterAdapter.setSchoolTypeText("类型");
                }else{
                    mSchoolFilterAdapter.setSchoolTypeText(filter.filterName);
                }
            }
        }
    }

    @Override public void onClick(android.view.View v) {
        // Search and map open routes by path through ARouter; the message icon starts
        // MsgActivity's conversation screen.
        switch (v.getId()){
        case R.id.tv_search:
            ARouter.getInstance().build("/home/search").navigation();
            break;
        case R.id.iv_map:
            ARouter.getInstance().build("/school/map/list").navigation();
            break;
        case R.id.iv_msg:
            MsgActivity.startConversation(getActivity());
            break;
        }
    }

    @Override public void setNoNetWork(boolean noNetWork) {
        mNoNetWorkLl.setVisibility(noNetWork?android.view.View.VISIBLE:android.view.View.GONE);
    }

    /**
     * The presenter advances its page only on success, so this repeats the page request that
     * failed. It also asks for the filters again, which reuses them if already cached.
     */
    @Override public void reTry() {
        super.reTry();
        setNoResult(false);
        mPresenter.getSchoolList(true);
        mPresenter.getSchoolListFilter(true);
    }
}
