/*
 * Pager adapter that builds one NewsFragment per menu entry in the constructor. Each fragment gets
 * a "filterType" argument holding the entry's menuName. Page count and page titles come from the
 * same list, so position i maps to the i-th menu entry and the i-th fragment.
 */
package com.dranefen.android.ui.news.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dranefen.android.ui.news.entity.NewsMenuObject;
import com.dranefen.android.ui.news.fragment.NewsFragment;

import java.util.ArrayList;

public class NewMenuAdapter extends FragmentPagerAdapter {
    private ArrayList<NewsFragment> mNewsFragmentArrayList = new ArrayList<>();
    private ArrayList<NewsMenuObject> mMenusList = new ArrayList<>();

    public NewMenuAdapter(FragmentManager fm, ArrayList<NewsMenuObject> list) {
        super(fm);
        // A null list leaves both lists empty, which gives zero pages.
        if(list != null) {
            mMenusList = list;

            for(NewsMenuObject newsMenuObject : list) {
                NewsFragment newsFragment = new NewsFragment();

                Bundle bundle = new Bundle();
                // The fragment reads this key to know which menu entry it shows.
                bundle.putString("filterType", newsMenuObject.menuName);
                newsFragment.setArguments(bundle);

                mNewsFragmentArrayList.add(newsFragment);
            }
        }
    }

    @Override
    public int getCount() {
        return mMenusList.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the instance built in the constructor. FragmentPagerAdapter calls getItem only
        // when no fragment for that position is attached yet.
        return mNewsFragmentArrayList.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mMenusList.get(position).menuName;
    }
}
