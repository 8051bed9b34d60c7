/*
 * Feeds a RecyclerView from a list of SchoolListItem, choosing one of three layouts from each
 * item's type field and binding every row through the shared IViewHolder interface.
 * onCreateViewHolder maps the three type constants to holder classes, and onBindViewHolder hands
 * the item at each position to that holder's setData. SchoolViewHolder fills the full school row:
 * it splits the type string into tags, toggles tag views, loads the logo with Glide, and on tap
 * logs an analytics event and opens the school detail route. addSchoolList appends to the list and
 * setSchoolList replaces its contents, and both redraw the whole list.
 */
package com.dranefen.android.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.dranefen.android.R;
import com.dranefen.android.ui.school.entity.SchoolListItem;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.view.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class SchoolListAdapter extends RecyclerView.Adapter {
    /**
     * These values must match what SchoolListItem.type carries, because getItemViewType returns
     * that field unchanged.
     */
    private static final int SCHOOL_RECOMMEND_TYPE = 0;
    private static final int SCHOOL_CITY_TYPE = 1;
    private static final int SCHOOL_TYPE = 2;

    private Context mContext;
    /**
     * The constructor overwrites this with the caller's list reference, so addSchoolList and
     * setSchoolList change the list object the caller passed in.
     */
    private ArrayList<SchoolListItem> mSchoolProfileArrayList = new ArrayList<>();

    public SchoolListAdapter(Context context, ArrayList<SchoolListItem> schoolProfileArrayList) {
        this.mContext = context;
        this.mSchoolProfileArrayList = schoolProfileArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SCHOOL_RECOMMEND_TYPE) {
            return new RecommendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_school_list_recommend, parent, false));
        } else if (viewType == SCHOOL_CITY_TYPE) {
            return new SchoolCityViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_school_list_city, parent, false));
        } else if (viewType == SCHOOL_TYPE) {
            return new SchoolViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_school_list, parent, false));
        }
        // Any type value other than 0, 1 or 2 reaches this null return.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for every holder built in onCreateViewHolder, since all three classes
        // implement IViewHolder.
        IViewHolder iViewHolder = (IViewHolder) holder;
        iViewHolder.setData(mSchoolProfileArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return mSchoolProfileArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type picks the layout, for example a type of 2 selects item_school_list
        // and SchoolViewHolder.
        return mSchoolProfileArrayList.get(position).type;
    }

    public void addSchoolList(ArrayList<SchoolListItem> list){
        mSchoolProfileArrayList.addAll(list);
        // notifyDataSetChanged rebinds every visible row, not just the appended range.
        notifyDataSetChanged();
    }

    public void setSchoolList(ArrayList<SchoolListItem> list){
        // Clearing and refilling keeps the same list object, so the reference shared with the
        // constructor's caller stays the backing list.
        mSchoolProfileArrayList.clear();
        mSchoolProfileArrayList.addAll(list);
        notifyDataSetChanged();
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder implements IViewHolder{

        public RecommendViewHolder(View view) {
            super(view);
        }

        @Override
        public void setData(SchoolListItem schoolProfile) {

        }
    }

    public class SchoolCityViewHolder extends RecyclerView.ViewHolder implements IViewHolder{

        public SchoolCityViewHolder(View view) {
            super(view);
        }

        @Override
        public void setData(SchoolListItem schoolProfile) {

        }
    }

    public class SchoolViewHolder extends RecyclerView.ViewHolder implements IViewHolder{
        TextView schoolNameTv;
        RoundedImageView schoolLogoIv;
        TextView schoolTypeTv4;
        TextView schoolTypeTv5;
        TextView schoolTypeTv;
        TextView schoolTypeTv2;
        TextView schoolTypeTv3;
        // 地址
        TextView schoolAddressTv;
        LinearLayout itemLl;


        public SchoolViewHolder(final View view) {
            super(view);
            // The root of item_school_list is used as the click target, and its layout params are
            // set here to full width and wrapped height.
            itemLl = (LinearLayout) view;
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            schoolNameTv = view.findViewById(R.id.tv_school_name);
            schoolTypeTv = view.findViewById(R.id.tv_school_type);
            schoolTypeTv2 = view.findViewById(R.id.tv_school_type_2);
            schoolTypeTv3 = view.findViewById(R.id.tv_school_type_3);
            schoolTypeTv4 = view.findViewById(R.id.tv_school_type_4);
            schoolTypeTv5 = view.findViewById(R.id.tv_school_type_5);
            schoolLogoIv = view.findViewById(R.id.iv_school_logo);
            schoolAddressTv = view.findViewById(R.id.tv_school_address);
        }

        public void setData(final SchoolListItem schoolProfile){
            // The listener is replaced on each bind, so a recycled row always reports the item it
            // currently shows.
            itemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String,String> map = new HashMap<>();
                    map.put("school_name",schoolProfile.schoolName);
                    MobclickAgent.onEvent(mContext,"home_school_list",map);
                    // Appending an empty string turns schoolId into the String extra that the
                    // detail route receives.
                    JumpUrlUtils.createJump("/school/detail").with("schoolId", schoolProfile.schoolId+"")
                            .start();
                }
            });
            schoolNameTv.setText(schoolProfile.schoolName);
            String schoolType = schoolProfile.schoolType;
            String schoolType2 = "";
            // The type is split on the full-width opening bracket, for example "A（B）C" gives
            // schoolType "A" and schoolType2 "B"; without that bracket the whole string stays in
            // schoolType and schoolType2 stays empty.
            if(!TextUtils.isEmpty(schoolProfile.schoolType) && schoolProfile.schoolType.contains("（")){
                schoolType = schoolProfile.schoolType.split("（")[0];
                schoolType2 = schoolProfile.schoolType.split("（")[1].split("）")[0];

            }
            // The 985 and 211 tags come from a substring match on the raw type string, independent
            // of the bracket split above.
            if (!TextUtils.isEmpty(schoolProfile.schoolType) && schoolProfile.schoolType.contains("985")){
                schoolTypeTv4.setText("985");
                schoolTypeTv4.setVisibility(View.VISIBLE);
            }else{
                schoolTypeTv4.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(schoolProfile.schoolType) && schoolProfile.schoolType.contains("211")){
                schoolTypeTv5.setText("211");
                schoolTypeTv5.setVisibility(View.VISIBLE);
            }else{
                schoolTypeTv5.setVisibility(View.GONE);
            }

            // Each tag view is explicitly shown or hidden on every bind, so a recycled row never
            // keeps the previous school's visibility.
            if (!TextUtils.isEmpty(schoolType)){
                schoolTypeTv.setText(schoolType);
                schoolTypeTv.setVisibility(View.VISIBLE);
            }else{
                schoolTypeTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(schoolType2)){
                schoolTypeTv2.setText(schoolType2);
                schoolTypeTv2.setVisibility(View.VISIBLE);
            }else{
                schoolTypeTv2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(schoolProfile.schoolBelong)){
                // schoolBelong is shown after a fixed label prefix, and the view is hidden when
                // the value is empty.
                schoolTypeTv3.setText("主管部门："+schoolProfile.schoolBelong);
                schoolTypeTv3.setVisibility(View.VISIBLE);
            }else{
                schoolTypeTv3.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(schoolProfile.schoolLogo).into(schoolLogoIv);
            // When schoolAddress is empty but schoolLocationQu is set, the address is built from
            // schoolLocationCity and schoolLocationQu; if both are empty the empty address is set
            // as is.
            String address = schoolProfile.schoolAddress;
            if(TextUtils.isEmpty(address) && !TextUtils.isEmpty(schoolProfile.schoolLocationQu)){
                address = "位于：" + schoolProfile.schoolLocationCity + "  " +schoolProfile.schoolLocationQu;
            }
            schoolAddressTv.setText(address);
        }
    }

    /**
     * This shared bind contract lets onBindViewHolder treat all three holder classes the same way.
     */
    public interface IViewHolder{
        public void setData(SchoolListItem schoolProfile);
    }
}
