/*
 * Lists coin balance changes, one row per IntegralHistory, showing a fixed red icon, the change
 * remark, its time and a signed, colored amount. addIntegralList appends further pages to the list
 * given at construction.
 */
package com.dranefen.android.ui.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.integral.entity.IntegralHistory;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class IntegralListAdapter extends BaseAdapter{

	private Context mContext;
	private ArrayList<IntegralHistory> mIntegralHistory = new ArrayList<>();

	public IntegralListAdapter(Context context, ArrayList<IntegralHistory> integralHistory){
		this.mContext = context;
		this.mIntegralHistory = integralHistory;
	}

	@Override
	public int getCount() {
		return mIntegralHistory.size();
	}

	@Override
	public IntegralHistory getItem(int position) {
		return mIntegralHistory.get(position);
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
		IntegralHistory temp = getItem(position);
		((ImageView) ViewHolder.get(convertView,R.id.iv_head)).setImageResource(R.drawable.icon_integral_red);
		((TextView) ViewHolder.get(convertView, R.id.tv_name)).setText(temp.changeRemarks);
		((TextView) ViewHolder.get(convertView,R.id.tv_time)).setText(temp.time);
		TextView gold = ViewHolder.get(convertView, R.id.tv_amount);
		// Only positive counts get an explicit plus: 5 shows as +5, -3 keeps its own minus and
		// shows as -3, and 0 shows as 0.
		gold.setText((temp.changeCount > 0 ? "+" : "")+temp.changeCount);
		// Positive changes use the alizarin color, while zero and negative ones use action_bar_bg,
		// so a count of 0 is colored like a deduction.
		gold.setTextColor(mContext.getResources().getColor(temp.changeCount > 0 ? R.color.alizarin : R.color.action_bar_bg));
		return convertView;
	}

	/**
	 * Appends in place and redraws, so the caller's original list grows too.
	 */
	public void addIntegralList(ArrayList<IntegralHistory> list) {
		mIntegralHistory.addAll(list);
		notifyDataSetChanged();
	}
}
