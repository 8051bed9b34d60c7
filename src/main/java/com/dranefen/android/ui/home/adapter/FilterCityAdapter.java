/*
 * A ListView adapter for a single-choice list of city filters. Each row shows the filter name,
 * tinted with the accent colour when its isSelect flag is set. setSelect rewrites the flags on the
 * shared Filter objects and redraws the list.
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

public class FilterCityAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor overwrites this with the caller's list, so the isSelect flags change on the
     * caller's objects too.
     */
    private ArrayList<Filter> mFilters = new ArrayList<>();

    public FilterCityAdapter(Context context, ArrayList<Filter> filters) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_list_filter_city, null);

        Filter filter = getItem(position);
        TextView tv_title = ViewHolder.get(convertView, R.id.tv_title);
        tv_title.setText(filter.filterName);
        // The colour comes from the isSelect flag alone, so a recycled row always gets the colour
        // of the item it now shows.
        tv_title.setTextColor(mContext.getResources().getColor(filter.isSelect ? R.color.action_bar_bg : R.color.text_color_black));
        return convertView;
    }

    /**
     * Only selectPosition ends up selected. An index outside the list, such as -1, clears every
     * selection.
     */
    public void setSelect(int selectPosition) {
        for (int i = mFilters.size() - 1; i >= 0; i--) {
            mFilters.get(i).isSelect = i == selectPosition;
        }
        notifyDataSetChanged();
    }
}
