/*
 * Renders the cash-out history as list rows, each with an icon, a combined description, a time and
 * a plus-prefixed amount. Further pages are appended through addUserCashList.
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
import com.dranefen.android.ui.integral.entity.UserCash;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class CashHistoryListAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<UserCash> mUserCashHistory = new ArrayList<>();

	/**
	 * Keeps the caller's list by reference, so addUserCashList also grows that same list.
	 */
	public CashHistoryListAdapter(Context context, ArrayList<UserCash> userCashHistory){
		this.mContext = context;
		this.mUserCashHistory = userCashHistory;
	}

	@Override
	public int getCount() {
		return mUserCashHistory.size();
	}

	@Override
	public UserCash getItem(int position) {
		return mUserCashHistory.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_integral_cash_history, null);
		}
		UserCash temp = getItem(position);
		ImageView imageView = ViewHolder.get(convertView, R.id.iv_head);
		if(!TextUtils.isEmpty(temp.typeUrl)) {
			Picasso.with(mContext).load(temp.typeUrl).into(imageView);
		} else {
			// Cancels any load still pending for this recycled view, so an image requested for an
			// earlier row cannot later replace the fallback icon.
			Picasso.with(mContext).cancelRequest(imageView);
			imageView.setImageResource(R.drawable.icon_integral_red);
		}
		((TextView) ViewHolder.get(convertView,R.id.tv_name)).setText(temp.marks+"-"+temp.typeStr+"-"+temp.statusString);
		((TextView) ViewHolder.get(convertView,R.id.tv_time)).setText(temp.time);
		((TextView) ViewHolder.get(convertView,R.id.tv_amount)).setText("+" + temp.amount);
		return convertView;
	}

	/**
	 * Appends the page to the end and redraws; existing rows keep their positions, and an empty
	 * list only triggers a redraw.
	 */
	public void addUserCashList(ArrayList<UserCash> list) {
		mUserCashHistory.addAll(list);
		notifyDataSetChanged();
	}
}
