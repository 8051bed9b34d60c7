/*
 * Pager adapter for the home news tabs. The constructor builds one fragment per NewsFilter up
 * front and keeps the filter list, and getCount, getItem and getPageTitle all index those two
 * parallel lists by position. A null filter list leaves both lists empty, so the pager shows no
 * pages.
 */
package com.dranefen.android.ui.home.home.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.ui.home.home.fragment.HomeNewsFragment;
import com.dranefen.android.ui.news.entity.NewsFilter;
import com.dranefen.android.ui.news.fragment.NewsFragment;

import java.util.ArrayList;

public class HomeNewsAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragmentV4> mNewsFragmentArrayList = new ArrayList<>();
    private ArrayList<NewsFilter> mFilters = new ArrayList<>();

    public HomeNewsAdapter(FragmentManager fm, ArrayList<NewsFilter> filters) {
        super(fm);
        if (filters != null) {
            // The caller's list is kept by reference, not copied, and drives the page count and
            // tab titles.
            this.mFilters = filters;
            mNewsFragmentArrayList.clear();
            // Even tabs show a filtered news page, odd tabs a plain news page
            for (int i = 0; i < filters.size(); i++) {
                if (i % 2 == 0) {
                    HomeNewsFragment fragment = new HomeNewsFragment();
                    Bundle arg = new Bundle();
                    // The filter reaches the fragment through its arguments under the key
                    // "newsFilter"; for example the filter at index 2 goes into a
                    // HomeNewsFragment.
                    arg.putSerializable("newsFilter", filters.get(i));
                    fragment.setArguments(arg);
                    mNewsFragmentArrayList.add(fragment);
                } else {
                    NewsFragment fragment = new NewsFragment();
                    Bundle arg = new Bundle();
                    fragment.setArguments(arg);
                    mNewsFragmentArrayList.add(fragment);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // The count comes from the filter list; it matches the fragment list only while that list
        // keeps the size it had when the constructor ran.
        return mFilters.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the prebuilt fragment instead of creating one, so a position always maps to the
        // same instance.
        return mNewsFragmentArrayList.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mFilters.get(position).title;
    }

    public interface LoadMoreCallBack{
        void callBack(boolean enable);
    }
}
