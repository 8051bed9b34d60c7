/*
 * Shows school information entries in an AdapterView as rows sized from the screen width, each
 * with a name, a tip line and an icon loaded through Glide. Tapping a row opens its jumpUrl
 * through JumpUrlUtils, or shows a short toast when the entry has no URL. The list is set only in
 * the constructor, since the class has no setter.
 */
package com.dranefen.android.ui.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.ui.school.entity.BasicInformation;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

/**
 * 基本信息 Adapter
 */
public class SchoolBasicInformationAdapter extends BaseAdapter {

    private ArrayList<BasicInformation> mBasicInformationList = new ArrayList<>();
    private Context mContext;
    private int mWidth;

    public SchoolBasicInformationAdapter(Context context, ArrayList<BasicInformation> basicInformationList) {
        mContext = context;
        // A null list leaves the empty default in place, so getCount returns 0.
        if (basicInformationList != null) {
            mBasicInformationList = basicInformationList;
        }
        // The screen width is read only from a BaseActivity host; any other context leaves mWidth
        // at 0.
        if(mContext instanceof BaseActivity){
            mWidth = ((BaseActivity)context).mDisplayMetrics.widthPixels;
        }

    }

    @Override
    public int getCount() {
        return mBasicInformationList.size();
    }

    @Override
    public BasicInformation getItem(int i) {
        return mBasicInformationList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        if(convertView==null){
            view=LayoutInflater.from(mContext).inflate(R.layout.item_school_detail_information,null);
            // Row height is a quarter of the screen width, e.g. 1080px gives 270px. It is set only
            // when a row is inflated, so recycled rows keep the height they were created with.
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mWidth/4));
        }
        TextView nameTv = ViewHolder.get(view, R.id.tv_information_name);
        TextView tipsTv = ViewHolder.get(view, R.id.tv_information_tips);
        ImageView iconIv = ViewHolder.get(view, R.id.iv_information_icon);
        // Final so the click listener below can read the entry bound at this position.
        final BasicInformation basicInformation = getItem(i);
        nameTv.setText(basicInformation.informationName);
        tipsTv.setText(basicInformation.tips);
        // The listener is replaced on every getView call, so a recycled row always acts on its
        // current entry.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null jumpUrl shows a toast instead of jumping.
                if(TextUtils.isEmpty(basicInformation.jumpUrl)){
                    Toast.makeText(mContext, "对不起，你所在的区域暂不开放此功能！", Toast.LENGTH_SHORT).show();
                }else {
                    JumpUrlUtils.createJump(basicInformation.jumpUrl).start();
                }

            }
        });
        // The icon is requested only when a URL is present; otherwise the row's icon is cleared.
        if (!TextUtils.isEmpty(basicInformation.informationIcon)) {
            Glide.with(mContext).load(basicInformation.informationIcon).into(iconIv);
        } else {
            Glide.with(mContext).load((String) null).into(iconIv);
        }

        return view;
    }

}
