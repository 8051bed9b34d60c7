/*
 * Base screen with a tab strip over a ViewPager. initView creates the adapter from the subclass's
 * default fragment list, or from an empty list if that is null. getFilter later asks the presenter
 * for filters, and the subclass fills the adapter in setFilter.
 */
package com.dranefen.android.ui.order.base;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.ui.order.adapter.OrderFragmentAdapter;

import java.util.ArrayList;

/**
 * 以后在使用这个activity的时候，只需要设置上以后的OrderBaseFragment列表
 */
public abstract class OrderCenterBaseActivity<T extends OrderBaseFragment> extends BaseActivity<OrderBasePresenter> implements OrderBaseContract.View {
    @BindView(R.id.tb_filter)
    protected SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.viewPager)
    protected ViewPager mContentVp;

    protected OrderFragmentAdapter mOrderFragmentAdapter;
    /**
     * The adapter is built on this same list object, so it only holds the initial pages until the
     * adapter's list is replaced.
     */
    private ArrayList<T> mOrderFragmentList = new ArrayList<>();

    @Override
    protected OrderBasePresenter getPresenter() {
        return new OrderBasePresenter();
    }

    /**
     * The request is delegated to the presenter, which then calls this view's setFilter.
     */
    public void getFilter() {
        mPresenter.getFilter();
    }

    @Override
    protected void initView() {
        // A subclass may return null; the fallback keeps the adapter from being built on a null
        // list.
        mOrderFragmentList = getDefaultOrderFragmentList();
        if (mOrderFragmentList == null) {
            mOrderFragmentList = new ArrayList<>();
        }
        mOrderFragmentAdapter = new OrderFragmentAdapter<>(getSupportFragmentManager(), mOrderFragmentList);
        mContentVp.setAdapter(mOrderFragmentAdapter);
    }

    /**
     * 使用这个Activity的时候，那么就必须选择实现一个默认fragment
     *
     * @return 主框架，默认Fragment
     */
    public abstract ArrayList<T> getDefaultOrderFragmentList();

    @Override
    protected int getLayoutResourceId() {
        return R.layout.order_base_layout;
    }
}
