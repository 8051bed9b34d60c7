/*
 * Backs a list widget with `SchoolProfile` entries, showing each school's logo, name and address.
 * `getView` inflates a row only when no recycled view is offered and fetches its child views
 * through the `ViewHolder.get` helper. It loads the logo with Glide and sets the two texts.
 * `setSchoolProfiles` swaps the whole list and asks the widget to redraw.
 */
package com.dranefen.android.ui.school.adapter;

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

public class FamousSchoolAdapter extends BaseAdapter {
    /**
     * The constructor replaces this default with its argument, and `getCount` calls `size()` on
     * it, so the list must never be null.
     */
    private ArrayList<SchoolProfile> mSchoolProfiles = new ArrayList<>();
    private Context mContext;

    public FamousSchoolAdapter(Context context, ArrayList<SchoolProfile> schoolProfiles) {
        mContext = context;
        mSchoolProfiles = schoolProfiles;
    }

    /**
     * Replaces the reference rather than copying, then notifies the widget so that it re-reads
     * `getCount` and redraws its rows.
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
        // The id is just the position, so it does not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the row is not attached here; the list widget
            // attaches the returned view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_search_layout, null, false);
        }
        RoundedImageView iv_school_logo = ViewHolder.get(convertView, R.id.iv_school_logo);
        TextView tv_school_name = ViewHolder.get(convertView, R.id.tv_school_name);
        TextView tv_school_address = ViewHolder.get(convertView, R.id.tv_school_address);
        SchoolProfile data = getItem(position);
        // A null entry skips all three setters, so a recycled row keeps showing the school it held
        // before.
        if (data != null) {
            Glide.with(mContext).load(data.schoolLogo).into(iv_school_logo);
            tv_school_name.setText(data.schoolName);
            tv_school_address.setText(data.schoolAddress);
        }
        return convertView;
    }
}
