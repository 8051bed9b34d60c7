/*
 * Renders a row of school-list filter headers, each showing its title and an up or down arrow for
 * its selected state. The host changes titles by fixed index and moves the selection, and each
 * change redraws the list through `notifyDataSetChanged`.
 */
package com.dranefen.android.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.home.entity.SchoolListFilter;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class SchoolFilterAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<SchoolListFilter> mFilters = new ArrayList<>();

    /**
     * The caller's list is kept by reference. A null argument leaves the empty default list in
     * place.
     */
    public SchoolFilterAdapter(Context context, ArrayList<SchoolListFilter> filters) {
        mContext = context;
        if (filters != null) {
            mFilters = filters;
        }
    }

    /**
     * A null argument keeps the current filters but still redraws the list.
     */
    public void setFilters(ArrayList<SchoolListFilter> filters) {
        if (filters != null) {
            mFilters = filters;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFilters.size();
    }

    @Override
    public SchoolListFilter getItem(int position) {
        return mFilters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled row views are reused, and a new one is inflated only when none is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_list_filter, null);
        }
        SchoolListFilter schoolListFilter = getItem(position);

        TextView title = ViewHolder.get(convertView, R.id.tv_title);
        title.setText(schoolListFilter.title);

        // The arrow is drawn on the right: it points up while the filter is selected and down
        // otherwise.
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, schoolListFilter.hasSelect ? R.drawable.icon_arrow_fill_up : R.drawable.icon_arrow_fill_down, 0);

        return convertView;
    }

    /**
     * Index 0 is the city filter, index 1 the type filter and index 2 the school type. The list
     * must hold at least three filters for all three setters to work.
     */
    public void setCityFilterText(String text) {
        mFilters.get(0).title = text;
        notifyDataSetChanged();
    }

    public void setTypeFilterText(String text) {
        mFilters.get(1).title = text;
        notifyDataSetChanged();
    }

    public void setSchoolTypeText(String text) {
        mFilters.get(2).title = text;
        notifyDataSetChanged();
    }

    public void cancelSelect() {
        for (SchoolListFilter listFilter : mFilters) {
            listFilter.hasSelect = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Marks only the given index as selected. For example, `setSelect(1)` on three filters gives
     * false, true, false. An index outside the list clears every filter.
     */
    public void setSelect(int position) {
        for (int i = 0; i < mFilters.size(); i++) {
            mFilters.get(i).hasSelect = position == i;
        }
        notifyDataSetChanged();
    }
}
