/*
 * Feeds Scholarship entries to an AdapterView, one row per scholarship with its title and content,
 * and empty or null content shows a fixed placeholder. setScholarshipList swaps in the new list
 * and refreshes the rows.
 */
package com.dranefen.android.ui.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.school.entity.Scholarship;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

/**
 * 奖学金 Adapter
 */

public class ScholarshipAdapter extends BaseAdapter {

    private ArrayList<Scholarship> mScholarshipList = new ArrayList<>();
    private Context mContext;

    public ScholarshipAdapter(Context context, ArrayList<Scholarship> scholarshipList) {
        mScholarshipList = scholarshipList;
        mContext = context;
    }

    public void setScholarshipList(ArrayList<Scholarship> scholarshipList) {
        mScholarshipList = scholarshipList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mScholarshipList.size();
    }

    @Override
    public Scholarship getItem(int i) {
        return mScholarshipList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        // A recycled view is reused as it is, and only its two text fields are rewritten below.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_school_detail_scholarship, null);
        }
        TextView titleTv = ViewHolder.get(view, R.id.tv_scholarship_title);
        TextView contentTv = ViewHolder.get(view, R.id.tv_scholarship_content);
        Scholarship scholarship = getItem(i);
        // The placeholder keeps the content line from showing blank when a scholarship has no
        // description.
        if (TextUtils.isEmpty(scholarship.scholarshipContent)) {
            contentTv.setText(("暂无！"));
        } else {
            contentTv.setText(scholarship.scholarshipContent);
        }
        titleTv.setText(scholarship.scholarshipTitle);

        return view;

    }


}
