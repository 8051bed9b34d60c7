/*
 * Shows grouped majors in a RecyclerView, where each SchoolMajorContent entry becomes a titled
 * block whose grid lists that group's majors through a nested MajorContentAdapter. Each entry's
 * type field is reported as its view type, but every type gets the same layout with full width and
 * wrapped height. Holders are marked non-recyclable when bound. Each holder creates its grid
 * adapter on its first bind and afterwards only swaps in a new list.
 */
package com.dranefen.android.ui.school.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.school.entity.SchoolMajorContent;
import com.dranefen.android.utils.ViewHolder;
import com.dranefen.android.view.MyGridView;

import java.util.ArrayList;

/**
 * 专业分组列表，每组内嵌 gridview 布局
 */

public class MajorContentListAdapter extends RecyclerView.Adapter<MajorContentListAdapter.MajorDefaultHolder> {

    private ArrayList<SchoolMajorContent> mMajorContentList = new ArrayList<>();
    private Context mContext;

    public MajorContentListAdapter(Context context, ArrayList<SchoolMajorContent> majorContentList) {
        mMajorContentList = majorContentList;
        mContext = context;
    }

    public void setMajorContentList(ArrayList<SchoolMajorContent> majorContentList) {
        mMajorContentList = majorContentList;
        notifyDataSetChanged();
    }

    @Override
    public MajorDefaultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MajorDefaultHolder viewHolder = null;
        // Both branches build the same holder, so any type value, including values not listed
        // here, gets this layout.
        switch (viewType) {
            case 1:
                viewHolder = new MajorDefaultHolder(LayoutInflater.from(mContext).inflate(R.layout.item_school_major_content, parent, false));
                // LinearLayout params give full width and WRAP_CONTENT height, so the block's
                // height follows its content.
                viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            default:
                viewHolder = new MajorDefaultHolder(LayoutInflater.from(mContext).inflate(R.layout.item_school_major_content, parent, false));
                viewHolder.itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MajorDefaultHolder holder, int position) {
        // The holder is marked non-recyclable on each bind, so RecyclerView does not put it in its
        // pool for reuse at other positions.
        holder.setIsRecyclable(false);
        holder.bindViewHolder(mMajorContentList.get(position));
    }

    @Override
    public int getItemCount() {
        return mMajorContentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from each entry's type field.
        return mMajorContentList.get(position).type;
    }

    /**
     * 各种 type 共用的默认布局
     */
    public class MajorDefaultHolder extends RecyclerView.ViewHolder {

        /**
         * Inner (non-static) holder, so bindViewHolder can reach the outer adapter's mContext.
         */
        TextView mMajorContentTitleTv;
        MyGridView mMajorContentGv;
        /**
         * Created lazily on this holder's first bind and kept for all later binds.
         */
        private MajorContentAdapter mMajorContentAdapter;

        public MajorDefaultHolder(View itemView) {
            super(itemView);
            mMajorContentTitleTv = ViewHolder.get(itemView, R.id.tv_content_title);
            // The view is cast to MyGridView, so the layout must declare this id with that type.
            mMajorContentGv = (MyGridView) ViewHolder.get(itemView, R.id.gv_major_content);
        }

        public void bindViewHolder(SchoolMajorContent majorContent) {
            mMajorContentTitleTv.setText(majorContent.title);
            // The first bind creates the grid adapter and attaches it; later binds of the same
            // holder reuse it and swap in the new group's list, which also refreshes the grid.
            if(mMajorContentAdapter==null){
                mMajorContentAdapter= new MajorContentAdapter(mContext, majorContent.schoolMajorList);
                mMajorContentGv.setAdapter(mMajorContentAdapter );
            }else {
                mMajorContentAdapter.setMajorContentList(majorContent.schoolMajorList);
            }

        }
    }

}
