/*
 * Backs a single-choice list of cash amounts, where each row shows an amount and the coins it
 * needs, and tapping a row makes it the only selected one. The selection is kept in two places
 * that must stay in step: the isSelect flag on each CashAmount and the selectPosition index.
 * Clicks update both, and setData rebuilds the index from the flags of a new list.
 */
package com.dranefen.android.ui.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.integral.entity.CashAmount;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class CashAmountAdapter extends BaseAdapter{

	private Context mContext;
	private ArrayList<CashAmount> mCashAmounts = new ArrayList<>();
	/**
	 * Index of the selected row, or -1 when nothing is selected; getSelectPosition reads -1 as
	 * "none".
	 */
	private int selectPosition = -1;

	public CashAmountAdapter(Context context, ArrayList<CashAmount> cashAmounts){
		this.mContext = context;
		this.mCashAmounts = cashAmounts;
	}

	/**
	 * Returns the selected CashAmount itself, not its index, or null while selectPosition is -1.
	 */
	public CashAmount getSelectPosition(){
		if (selectPosition != -1){
			return mCashAmounts.get(selectPosition);
		} else {
			return null;
		}
	}

	@Override
	public int getCount() {
		return mCashAmounts.size();
	}

	@Override
	public CashAmount getItem(int position) {
		return mCashAmounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.integral_extract_amount_item,null);
		}
		// The listener is replaced on every bind, so a recycled row always captures its current
		// position rather than the one it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i = 0;i< mCashAmounts.size();i++){
					mCashAmounts.get(i).isSelect = false;
				}
				mCashAmounts.get(position).isSelect = true;
				selectPosition = position;
				notifyDataSetChanged();
			}
		});
		CashAmount temp = getItem(position);
		convertView.setBackgroundResource(temp.isSelect ? R.drawable.bg_round_coner_10_stoke:R.drawable.bg_round_coner_10_gray);
		TextView nameTv = ViewHolder.get(convertView, R.id.tv_amount);
		nameTv.setText(temp.mount+"");
		((TextView) ViewHolder.get(convertView, R.id.tv_integral)).setText("需要" + temp.needIntegral + "金币");
		return convertView;
	}
	public void setData(ArrayList<CashAmount> list) {
		mCashAmounts = list;
		selectPosition = -1;
		// Picks the first flagged item; if several are flagged, only the first becomes
		// selectPosition.
		for (int i = 0; i < mCashAmounts.size(); i++) {
			if (mCashAmounts.get(i).isSelect) {
				selectPosition = i;
				break;
			}
		}
		notifyDataSetChanged();
	}
}
