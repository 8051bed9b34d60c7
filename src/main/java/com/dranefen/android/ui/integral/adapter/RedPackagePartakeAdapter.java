/*
 * Lists RedPackageUser entries, each row showing the member's head image, nickname, receive time
 * and received amount.
 */
package com.dranefen.android.ui.integral.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.ui.home.entity.RedPackageUser;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class RedPackagePartakeAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<RedPackageUser> mUserObjects = new ArrayList<>();

	/**
	 * Holds the caller's list by reference; the adapter never adds to it or replaces it.
	 */
	public RedPackagePartakeAdapter(Context context,ArrayList<RedPackageUser> userObjects){
		this.mContext = context;
		this.mUserObjects = userObjects;
	}

	@Override
	public int getCount() {
		return mUserObjects.size();
	}

	@Override
	public RedPackageUser getItem(int position) {
		return mUserObjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_integral_user,null);
		}
		RedPackageUser temp = getItem(position);
		ImageView imageView = ViewHolder.get(convertView,R.id.iv_head);
		// An empty URL is turned into null before it reaches Picasso, which rejects an empty path
		// string. With null, into() has nothing to load and cancels any earlier request on this
		// recycled view.
		Picasso.with(mContext).load(TextUtils.isEmpty(temp.memberHeadImgUrl) ? null : temp.memberHeadImgUrl).into(imageView);
		((TextView) ViewHolder.get(convertView,R.id.tv_name)).setText(temp.memberNickname);
		((TextView) ViewHolder.get(convertView,R.id.tv_time)).setText(temp.userReceiveTime);
		((TextView) ViewHolder.get(convertView,R.id.tv_amount)).setText(temp.userReceiveAmount + "");
		return convertView;
	}
}
