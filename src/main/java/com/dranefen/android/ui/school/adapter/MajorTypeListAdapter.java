/*
 * Lists SchoolMajorType subject names in a RecyclerView and reports taps back to the hosting
 * SchoolMajorListActivity. Each bind sets the title and puts a click listener on the row's root
 * layout, which passes the tapped SchoolMajorType to onMajorTypeClick. setMajorTypeList replaces
 * the list and refreshes all rows.
 */
package com.dranefen.android.ui.school.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.school.entity.SchoolMajorType;
import com.dranefen.android.ui.school.major.SchoolMajorListActivity;
import com.dranefen.android.view.ViewHolder;

import java.util.ArrayList;

public class MajorTypeListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<SchoolMajorType> mMajorTypeList = new ArrayList<>();
    private Context mContext;

    public MajorTypeListAdapter(Context context, ArrayList<SchoolMajorType> majorTypeList) {
        mMajorTypeList = majorTypeList;
        mContext = context;
    }

    public void setMajorTypeList(ArrayList<SchoolMajorType> majorTypeList) {
        mMajorTypeList = majorTypeList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(mContext,parent,R.layout.item_school_major_type);
        viewHolder.getConvertView();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LinearLayout rootView = holder.getView(R.id.ll_major);
        // A new listener is set on each bind, replacing the one from the row's previous position;
        // the position is captured at bind time.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing unless the context is a SchoolMajorListActivity, so the adapter
                // can be hosted elsewhere without a failed cast.
                if (mContext instanceof SchoolMajorListActivity) {
                    ((SchoolMajorListActivity) mContext).onMajorTypeClick(mMajorTypeList.get(position));
                }
            }
        });
        TextView majorTypeTitle = holder.getView(R.id.tv_major_type_title);
        majorTypeTitle.setText(mMajorTypeList.get(position).subjectName);
    }



    @Override
    public int getItemCount() {
        return mMajorTypeList.size();
    }


}
