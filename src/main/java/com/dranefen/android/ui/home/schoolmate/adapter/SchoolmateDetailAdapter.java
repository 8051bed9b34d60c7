/*
 * Supplies a ViewPager with three fixed tabs, ForwardFragment, CommentFragment and ZanFragment at
 * positions 0, 1 and 2, all created once in the constructor. setCircleDetail gives the same post
 * to all three, and setRefreshCommentList reloads the comment tab. Both find fragments by index,
 * so the order in initFragment must match their casts and the page titles.
 */
package com.dranefen.android.ui.home.schoolmate.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.ui.home.schoolmate.fragment.CommentFragment;
import com.dranefen.android.ui.home.schoolmate.fragment.ForwardFragment;
import com.dranefen.android.ui.home.schoolmate.fragment.ZanFragment;

import java.util.ArrayList;

/**
 *@朋友圈详情adapter
 *
 */
public class SchoolmateDetailAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment>  mDetailFragments = new ArrayList<>();

    public SchoolmateDetailAdapter(FragmentManager fm) {
        super(fm);
        initFragment();
    }

    private void initFragment(){
        ForwardFragment forwardFragment = new ForwardFragment();
        CommentFragment commentFragment = new CommentFragment();
        ZanFragment zanFragment = new ZanFragment();
        mDetailFragments.add(forwardFragment);
        mDetailFragments.add(commentFragment);
        mDetailFragments.add(zanFragment);
    }

    @Override
    public Fragment getItem(int position) {
        return mDetailFragments.get(position);
    }

    @Override
    public int getCount() {
        return mDetailFragments.size();
    }

    /**
     * Gives the post to every tab; the fragments exist from construction, so this can be called as
     * soon as the adapter is built.
     */
    public void setCircleDetail(SchoolmateCircle schoolmateCircle){
        ((ForwardFragment)mDetailFragments.get(0)).setSchoolmateCircle(schoolmateCircle);
        ((CommentFragment)mDetailFragments.get(1)).setSchoolmateCircle(schoolmateCircle);
        ((ZanFragment)mDetailFragments.get(2)).setSchoolmateCircle(schoolmateCircle);
    }

    public void setRefreshCommentList() {
        ((CommentFragment)mDetailFragments.get(1)).refreshCommentList();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every position past 1 gets the third title.
        if (position == 0) {
            return "转发";
        } else if (position == 1) {
            return "评论";
        }else {
            return "赞";
        }
    }
}
