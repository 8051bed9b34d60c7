/*
 * Shows the order list screen as one tab per filter. The base activity's initView first sets up
 * the pager and an empty adapter. getFilter then asks the presenter for filters, and the presenter
 * calls back setFilter, which builds one OrderListFragment per filter.
 */
package com.dranefen.android.ui.order;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.ui.order.base.OrderBaseContract;
import com.dranefen.android.ui.order.base.OrderBaseFragment;
import com.dranefen.android.ui.order.base.OrderCenterBaseActivity;
import com.dranefen.android.ui.order.entity.OrderFilter;
import com.dranefen.android.ui.order.fragment.OrderListFragment;

import java.util.ArrayList;

/**
 * 奖品中心
 */
@Route(path = "/order/home")
public class OrderListActivity extends OrderCenterBaseActivity implements OrderBaseContract.View {

    @Override
    protected void initView() {
        super.initView();
        setTitle("奖品中心");
        // This runs after super.initView, because the presenter calls setFilter right away and
        // setFilter needs mOrderFragmentAdapter to exist already.
        getFilter();
    }

    @Override
    public void setFilter(ArrayList<OrderFilter> filterArrayList) {
        ArrayList<OrderListFragment> orderFragments = new ArrayList<>();
        for (OrderFilter filter : filterArrayList) {
            OrderListFragment fragment = new OrderListFragment();
            fragment.setOrderFilter(filter);
            orderFragments.add(fragment);
        }
        // This swaps the adapter's whole list and refreshes the pager, so calling it again drops
        // the old tabs and does not add to them.
        mOrderFragmentAdapter.setOrderBaseFragments(orderFragments);
        // The tabs are bound after the adapter holds the fragments, so each tab reads its title
        // through getPageTitle, from that fragment's filter.
        mSlidingTabLayout.setViewPager(mContentVp);
    }


    @Override
    public ArrayList<OrderBaseFragment> getDefaultOrderFragmentList() {
        // Returning null is allowed, because the base initView replaces it with an empty list
        // until setFilter supplies the real fragments.
        return null;
    }
}
