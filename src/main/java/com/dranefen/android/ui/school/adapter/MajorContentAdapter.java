/*
 * Supplies SchoolMajor names to an AdapterView, one title per row, and MajorContentListAdapter
 * uses it as the adapter for each group's grid. setMajorContentList swaps in the new list and
 * refreshes the rows.
 */
package com.dranefen.android.ui.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.school.entity.SchoolMajor;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

/**
 * 专业列表 Adapter
 */

public class MajorContentAdapter extends BaseAdapter {

    private ArrayList<SchoolMajor> mMajorContentList = new ArrayList<>();
    private Context mContext;

    public MajorContentAdapter(Context context, ArrayList<SchoolMajor> majorContentList) {
        mMajorContentList = majorContentList;
        mContext = context;
    }

    public void setMajorContentList(ArrayList<SchoolMajor> majorContentList) {
        mMajorContentList = majorContentList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMajorContentList.size();
    }

    @Override
    public SchoolMajor getItem(int i) {
        return mMajorContentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not stay the same when the list changes.
        return i;
    }
    @Override
    public View getView(int i,View convertView, ViewGroup viewGroup) {
        View view=convertView;
            // A new row is inflated only when no recycled view is passed in, and with a null root
            // the layout's own root layout parameters are not applied. A reused view only has its
            // title replaced.
            if(view==null){
                view=LayoutInflater.from(mContext).inflate(R.layout.item_school_major_content_1,null);
            }
        SchoolMajor majorContent = getItem(i);
        TextView titleView = ViewHolder.get(view, R.id.tv_major_title);
        titleView.setText(majorContent.majorName);
          return view;
    }


}
