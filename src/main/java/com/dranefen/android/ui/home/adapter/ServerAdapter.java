/*
 * Backs an AdapterView with AppConfig entries, and each row shows a Glide-loaded icon, the entry's
 * name and its typeName. Tapping a row opens the entry's jumpUrl. Rows reuse convertView, and
 * child views are looked up through ViewHolder.get.
 */
package com.dranefen.android.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.ui.home.entity.AppConfig;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class ServerAdapter extends BaseAdapter {
    private ArrayList<AppConfig> mServerList = new ArrayList<>();
    private Context mContext;

    public ServerAdapter(Context context,ArrayList<AppConfig> serverList) {
        this.mServerList = serverList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mServerList.size();
    }

    @Override
    public AppConfig getItem(int position) {
        return mServerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow list order and change when entries move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when there is no view to recycle, and it is inflated with
            // a null parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_server, null);
        }
        ImageView serverIconIv = ViewHolder.get(convertView, R.id.iv_server);
        TextView serverTitleTv = ViewHolder.get(convertView, R.id.tv_server_title);
        TextView serverDescTv = ViewHolder.get(convertView, R.id.tv_server_desc);
        LinearLayout serverItemLl = ViewHolder.get(convertView, R.id.ll_server);
        // The listener is replaced on every getView call, so a recycled row always opens the entry
        // at its current position.
        serverItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig appConfig = mServerList.get(position);
                // The entry's name is passed through with() alongside its jumpUrl.
                JumpUrlUtils.createJump(appConfig.jumpUrl).with(appConfig.name).start();
            }
        });
        Glide.with(mContext).load(mServerList.get(position).typeImg).into(serverIconIv);
        serverTitleTv.setText(mServerList.get(position).name);
        serverDescTv.setText(mServerList.get(position).typeName);
        return convertView;
    }
}
