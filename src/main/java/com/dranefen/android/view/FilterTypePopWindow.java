/*
 * Shows the values of one filter group in a white, full-width pop-up list and hands a pick to the
 * presenter's view. The constructor inflates the layout with the presenter's context and wires the
 * row click. setFilter fills the list, creating the adapter on its first call and reusing it
 * afterwards. Rows exist only after that call.
 */
package com.dranefen.android.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dranefen.android.R;
import com.dranefen.android.ui.home.adapter.FilterTypeAdapter;
import com.dranefen.android.ui.home.entity.Filter;
import com.dranefen.android.ui.home.schools.ServerPresenter;

import java.util.ArrayList;

/**
 * Drop-down list of the values of one filter group (层次 or 类型). A pick relabels that group's
 * filter cell, reloads the school list with it and closes the pop-up.
 */
public class FilterTypePopWindow extends PopupWindow {

    private ServerPresenter mPresenter;
    private ListView mFilterLv;
    private FilterTypeAdapter mFilterTypeAdapter;

    public FilterTypePopWindow(ServerPresenter presenter) {
        super(LayoutInflater.from(presenter.mContext).inflate(R.layout.filter_type_pop_window_layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPresenter = presenter;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Touches outside the pop-up close it, and being focusable lets it take the back key.
        setOutsideTouchable(true);
        setFocusable(true);
        mFilterLv = (ListView) getContentView().findViewById(R.id.lv_filter);
        mFilterLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has rows only once setFilter has set an adapter, so mFilterTypeAdapter
                // is never null when a row is clicked.
                mFilterTypeAdapter.setSelect(position);
                Filter filter = mFilterTypeAdapter.getItem(position);
                // The whole Filter is passed, not just its name, so the view can tell which
                // group's cell to relabel.
                mPresenter.mView.setFilterType(filter);
                mPresenter.mView.getSchoolFilter(filter);
                mPresenter.mView.dismissFilter();
            }
        });
    }

    public void setFilter(ArrayList<Filter> filters) {
        // The first call creates and attaches the adapter; later calls pass the new list to that
        // same adapter.
        if (mFilterTypeAdapter == null) {
            mFilterTypeAdapter = new FilterTypeAdapter(mPresenter.mContext, filters);
            mFilterLv.setAdapter(mFilterTypeAdapter);
        } else {
            mFilterTypeAdapter.setFilters(filters);
        }
    }
}
