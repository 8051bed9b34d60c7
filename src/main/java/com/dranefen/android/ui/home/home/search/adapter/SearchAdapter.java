/*
 * List adapter for school search results, one row per SchoolProfile showing a Glide-loaded logo,
 * the school name and the address. It holds the list by reference, and setSchoolProfiles swaps in
 * a new one and asks the list to redraw. A row layout is inflated only when no recycled view is
 * passed in; otherwise the old row is rebound to the new position.
 */
package com.dranefen.android.ui.home.home.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.ui.school.entity.SchoolProfile;
import com.dranefen.android.utils.ViewHolder;
import com.dranefen.android.view.RoundedImageView;

import java.util.ArrayList;

public class SearchAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor replaces this empty list with its argument as is, so a null argument makes
     * getCount fail.
     */
    private ArrayList<SchoolProfile> mSchoolProfiles = new ArrayList<>();

    public SearchAdapter(Context context, ArrayList<SchoolProfile> schoolProfiles) {
        this.mContext = context;
        this.mSchoolProfiles = schoolProfiles;
    }

    /**
     * Stores the given list itself, so later changes made to it by the caller show up on the next
     * redraw.
     */
    public void setSchoolProfiles(ArrayList<SchoolProfile> schoolProfiles) {
        mSchoolProfiles = schoolProfiles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSchoolProfiles.size();
    }

    @Override
    public SchoolProfile getItem(int position) {
        return mSchoolProfiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id names a different school after the list is
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the list's layout params
            // without adding it to the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_search_layout, parent, false);
        }

        RoundedImageView logoImg = ViewHolder.get(convertView, R.id.iv_school_logo);
        TextView nameTv = ViewHolder.get(convertView, R.id.tv_school_name);
        TextView addressTv = ViewHolder.get(convertView, R.id.tv_school_address);

        SchoolProfile schoolProfile = getItem(position);

        // A null entry skips binding, so the row keeps the views of the item it was recycled from.
        if (schoolProfile != null) {
            Glide.with(mContext).load(schoolProfile.schoolLogo).into(logoImg);

            nameTv.setText(schoolProfile.schoolName);
            addressTv.setText(schoolProfile.schoolAddress);
        }

        return convertView;
    }

}
