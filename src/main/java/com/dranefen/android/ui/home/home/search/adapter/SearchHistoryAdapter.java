/*
 * List adapter for saved search keywords, each row with a delete mark. Tapping the mark removes
 * that keyword from MemoryCatch, reloads the list from the store, redraws, and then calls the
 * optional listener set through setDelListener. The adapter's list therefore follows the store
 * after each delete.
 */
package com.dranefen.android.ui.home.home.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class SearchHistoryAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Stays an empty list when the constructor gets null, so getCount returns 0 instead of
     * failing.
     */
    private ArrayList<String> mHistoryList = new ArrayList<>();
    /**
     * Optional; when null, a delete only updates the list.
     */
    private View.OnClickListener mDelListener;

    public void setDelListener(View.OnClickListener delListener) {
        mDelListener = delListener;
    }

    public SearchHistoryAdapter(Context context, ArrayList<String> historyList) {
        this.mContext = context;
        if (historyList != null) {
            mHistoryList = historyList;
        }
    }

    @Override
    public int getCount() {
        return mHistoryList.size();
    }

    @Override
    public String getItem(int position) {
        return mHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_search_history, null);
        }

        TextView title = ViewHolder.get(convertView, R.id.tv_name);
        ImageView delMark = ViewHolder.get(convertView, R.id.iv_del);

        title.setText(getItem(position));
        // A new listener is set on each bind, replacing the one left from the row's earlier
        // position, so a tap acts on the keyword now shown.
        delMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getItem runs at click time, so the keyword removed is the one at this position
                // in the current list.
                MemoryCatch.getInstance().removeHistory(getItem(position));
                // The list is replaced with the store's copy after removal, so the row count drops
                // to match.
                mHistoryList = MemoryCatch.getInstance().getHistoryList();
                notifyDataSetChanged();

                // Called after the redraw is requested, with the delete mark passed as the clicked
                // view.
                if (mDelListener != null) {
                    mDelListener.onClick(delMark);
                }
            }
        });

        return convertView;
    }
}
