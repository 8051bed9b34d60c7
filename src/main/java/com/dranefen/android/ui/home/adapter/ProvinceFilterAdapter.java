/*
 * A ListView adapter for province filters that can show either all entries or only the first
 * mLimitCount. Selected entries are tinted yellow and the rest use the hint colour. setLimitCount
 * toggles between limited and full display, and getLimitCount reports the current mode. setFilter
 * copies new entries into the list passed to the constructor.
 */
package com.dranefen.android.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.home.entity.Filter;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class ProvinceFilterAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Filter> mFilters;
    /**
     * 0 means no limit; any other value caps the visible row count.
     */
    private int mLimitCount;

    public ProvinceFilterAdapter(Context context, ArrayList<Filter> filters) {
        this.mContext = context;
        this.mFilters = filters;
    }

    @Override
    public int getCount() {

        // With 34 filters and a limit of 8 this returns 8; with 5 filters and the same limit it
        // returns 5.
        if (mLimitCount != 0) {
            return mFilters.size() <= mLimitCount ? mFilters.size() : mLimitCount;
        } else {
            return mFilters.size();
        }
    }

    @Override
    public Filter getItem(int position) {
        return mFilters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_province, null);
        }

        TextView tv_province = ViewHolder.get(convertView, R.id.tv_province);
        tv_province.setText(getItem(position).filterName);

        // The colour is set on both branches, so recycled rows never keep a stale tint.
        if (getItem(position).isSelect) {
            tv_province.setTextColor(mContext.getResources().getColor(R.color.yellow));
        } else {
            tv_province.setTextColor(mContext.getResources().getColor(R.color.text_color_black_hint));
        }
        return convertView;
    }

    public void setFilter(ArrayList<Filter> filters) {
        // This clears and refills the caller's list in place rather than replacing the reference.
        mFilters.clear();
        mFilters.addAll(filters);
        notifyDataSetChanged();
    }


    public void setLimitCount(int limitCount) {

        // This works as a toggle, not a setter: when a limit is active, any call removes it
        // whatever the argument. Calling setLimitCount(8) twice gives 8, then no limit.
        if (mLimitCount != 0) {
            mLimitCount = 0;
        } else {
            mLimitCount = limitCount;
        }
        notifyDataSetChanged();
    }

    public int getLimitCount() {
        return mLimitCount;
    }
}
