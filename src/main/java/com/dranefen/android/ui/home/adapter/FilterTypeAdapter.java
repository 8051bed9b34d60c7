/*
 * A ListView adapter for type filters that works like the city filter adapter. In addition to
 * tinting the name, it sets the TextView's selected state from isSelect, so selector backgrounds
 * in the row layout also follow the choice. setSelect keeps a single selected entry and redraws.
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

public class FilterTypeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Replaced by the caller's list in the constructor; setSelect mutates those shared Filter
     * objects.
     */
    private ArrayList<Filter> mFilters = new ArrayList<>();

    public FilterTypeAdapter(Context context, ArrayList<Filter> filters) {
        this.mContext = context;
        this.mFilters = filters;
    }

    public void setFilters(ArrayList<Filter> filters) {
        this.mFilters = filters;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFilters.size();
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
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_list_filter_type, null);

        Filter filter = getItem(position);
        TextView tv_title = ViewHolder.get(convertView, R.id.tv_title);
        tv_title.setText(filter.filterName);
        int colorId = R.color.text_color_black;
        // Both the colour and setSelected are written on every branch, so a recycled row never
        // keeps the state of the previous item.
        if (filter.isSelect) {
            colorId = R.color.action_bar_bg;
            tv_title.setSelected(true);
        } else {
            tv_title.setSelected(false);
        }
        tv_title.setTextColor(mContext.getResources().getColor(colorId));
        return convertView;
    }

    public void setSelect(int selectPosition) {
        for (int i = mFilters.size() - 1; i >= 0; i--) {
            // For example, setSelect(2) on five filters leaves only index 2 true; an out-of-range
            // index leaves none selected.
            mFilters.get(i).isSelect = i == selectPosition ? true : false;
        }
        notifyDataSetChanged();
    }
}
