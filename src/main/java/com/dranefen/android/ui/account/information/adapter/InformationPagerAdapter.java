/*
 * Supplies the two pages of a fragment pager for the account information screen. The constructor
 * fills a list with a MineSchoolmateFragment at index 0 and a MinePhotoFragment at index 1.
 * getItem, getCount and getPageTitle all depend on that fixed order.
 */
package com.dranefen.android.ui.account.information.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.ui.account.information.fragment.MinePhotoFragment;
import com.dranefen.android.ui.account.information.fragment.MineSchoolmateFragment;

import java.util.ArrayList;

public class InformationPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is filled once in the constructor and never changes afterwards, so getCount is
     * always 2.
     */
    private ArrayList<BaseFragmentV4> mFragmentArrayList = new ArrayList<>();

    public InformationPagerAdapter(FragmentManager fm) {
        super(fm);
        initFragments();
    }

    private void initFragments() {
        mFragmentArrayList.add(new MineSchoolmateFragment());
        mFragmentArrayList.add(new MinePhotoFragment());
    }

    @Override
    public BaseFragmentV4 getItem(int position) {
        return mFragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentArrayList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title is chosen by index alone: position 0 gets the first title and any other
        // position gets the second. If initFragments changes its order, this mapping must change
        // with it.
        return position == 0 ? "树洞" : "相册";
    }
}
