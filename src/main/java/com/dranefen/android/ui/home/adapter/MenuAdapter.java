/*
 * A RecyclerView adapter for the home-screen menu grid. Each AppConfig entry is drawn as an icon,
 * loaded with Glide, and a name. Tapping an entry starts a jump built from its jumpUrl, with a
 * local-web flag and its name. setMenuList refills the held list in place and redraws.
 */
package com.dranefen.android.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.ui.home.entity.AppConfig;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.view.ViewHolder;

import java.util.ArrayList;

/**
 * 首页Menu
 */
public class MenuAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list, so setMenuList's clear and addAll also
     * change that caller-owned list.
     */
    private ArrayList<AppConfig> mMenuList = new ArrayList<>();


    public MenuAdapter(Context context, ArrayList<AppConfig> menuList) {
        this.mMenuList = menuList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, parent, R.layout.item_home_menu);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LinearLayout menuLayout = holder.getView(R.id.ll_menu);
        ImageView iconIv = holder.getView(R.id.iv_menu);
        TextView nameTv = holder.getView(R.id.tv_menu);

        menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read when the tap happens, using the position captured at bind
                // time; notifyDataSetChanged rebinds rows after each list change.
                AppConfig appConfig = mMenuList.get(position);
                // isLocalWeb is true when typeName contains the local marker text; a null typeName
                // would throw here.
                JumpUrlUtils.createJump(appConfig.jumpUrl)
                        .with("isLocalWeb", appConfig.typeName.contains("本地"))
                        .with(appConfig.name)
                        .start();
            }
        });


        Glide.with(mContext).load(mMenuList.get(position).typeImg).into(iconIv);
        nameTv.setText(mMenuList.get(position).name);
    }

    @Override
    public int getItemCount() {
        return mMenuList.size();
    }

    /**
     * A null list is ignored and the current menu is kept; an empty list clears the menu.
     */
    public void setMenuList(ArrayList<AppConfig> list) {
        if (list != null) {
            mMenuList.clear();
            mMenuList.addAll(list);
            notifyDataSetChanged();
        }
    }
}
