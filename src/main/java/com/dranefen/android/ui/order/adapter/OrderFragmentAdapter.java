/*
 * Feeds a ViewPager with order fragments from a list that can be replaced. Each page's tab title
 * is read from the filter set on that fragment.
 */
package com.dranefen.android.ui.order.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dranefen.android.ui.order.base.OrderBaseFragment;

import java.util.ArrayList;

public class OrderFragmentAdapter<T extends OrderBaseFragment> extends FragmentPagerAdapter {

    private ArrayList<T> orderBaseFragments = new ArrayList<>();

    public OrderFragmentAdapter(FragmentManager fm, ArrayList<T> orderBaseFragments) {
        super(fm);
        // This stores the caller's list itself, so page count and items follow that list until
        // setOrderBaseFragments replaces it.
        this.orderBaseFragments = orderBaseFragments;
    }

    public void setOrderBaseFragments(ArrayList<T> orderBaseFragments) {
        this.orderBaseFragments = orderBaseFragments;
        // Without this notify, the pager would keep its old page count after the list is swapped.
        notifyDataSetChanged();
    }


    @Override
    public OrderBaseFragment getItem(int i) {
        return orderBaseFragments.get(i);
    }

    @Override
    public int getCount() {
        return orderBaseFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Each fragment must have had setOrderFilter called before the tabs ask for titles.
        return getItem(position).getOrderFilter().title;
    }
}
