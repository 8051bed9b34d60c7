/*
 * Shows a list of menu entries, each a title and an icon that Picasso loads from menuIcon. The
 * adapter only displays items and sets no click handling.
 */
package com.dranefen.android.ui.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.ui.integral.entity.GetIntegralObject;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class GetIntegralAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<GetIntegralObject> integralObjects = new ArrayList<>();

	/**
	 * Stores the caller's list by reference; later changes to it appear after
	 * notifyDataSetChanged.
	 */
	public GetIntegralAdapter(Context context,ArrayList<GetIntegralObject> integralObjects){
		this.mContext = context;
		this.integralObjects = integralObjects;
	}


	@Override
	public int getCount() {
		return integralObjects.size();
	}

	@Override
	public Object getItem(int position) {
		return integralObjects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_integral_menu,null);
		}
		GetIntegralObject temp = (GetIntegralObject) getItem(position);
		TextView titleTv = ViewHolder.get(convertView,R.id.tv_title);
		ImageView imageview = ViewHolder.get(convertView,R.id.iv_icon);
		// A null entry leaves the row as it was inflated or last bound, since neither the title
		// nor the image is touched.
		if(temp != null){
			titleTv.setText(temp.menuName);
			Picasso.with(mContext).load(temp.menuIcon).into(imageview);
		}
		return convertView;
	}
}
