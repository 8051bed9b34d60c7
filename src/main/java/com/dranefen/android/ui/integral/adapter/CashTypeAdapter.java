/*
 * Backs a single-choice list of cash-out types, each shown as an image and a name, and works the
 * same way as the amount list. Tapping a row clears every isSelect flag, sets the tapped one and
 * records its index in selectPosition. getSelectPosition returns that item or null, and setData
 * swaps in a new list and takes the selection from its first flagged entry.
 */
package com.dranefen.android.ui.integral.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.ui.integral.entity.CashType;
import com.dranefen.android.utils.ViewHolder;
import com.dranefen.android.view.RoundedImageView;

import java.util.ArrayList;

public class CashTypeAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<CashType> mCashTypes = new ArrayList<>();
	/**
	 * -1 means no type is selected; any other value must be a valid index into mCashTypes.
	 */
	private int selectPosition = -1;

	public CashTypeAdapter(Context context, ArrayList<CashType> cashTypes) {
		this.mContext = context;
		this.mCashTypes = cashTypes;
	}

	public CashType getSelectPosition() {
		if (selectPosition != -1) {
			return mCashTypes.get(selectPosition);
		} else {
			return null;
		}
	}

	@Override
	public int getCount() {
		return mCashTypes.size();
	}

	@Override
	public CashType getItem(int position) {
		return mCashTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.integral_extract_type_item, null);
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// All flags are cleared first so at most one type stays selected after a tap;
				// notifyDataSetChanged then redraws every row's background.
				for (int i = 0; i < mCashTypes.size(); i++) {
					mCashTypes.get(i).isSelect = false;
				}
				mCashTypes.get(position).isSelect = true;
				selectPosition = position;
				notifyDataSetChanged();
			}
		});
		CashType temp = mCashTypes.get(position);
		convertView.setBackgroundResource(temp.isSelect ? R.drawable.bg_round_coner_10_stoke : R.drawable.bg_round_coner_10_gray);
		RoundedImageView typeImageView = ViewHolder.get(convertView, R.id.iv_type);
		if (!TextUtils.isEmpty(temp.imgUrl)) {
			Picasso.with(mContext)
					.load(temp.imgUrl)
					.into(typeImageView);
		} else {
			// Without a URL, the pending load for this recycled view is cancelled and the image
			// cleared, so no picture from an earlier row remains.
			Picasso.with(mContext).cancelRequest(typeImageView);
			typeImageView.setImageDrawable(null);
		}
		TextView nameTv = ViewHolder.get(convertView, R.id.tv_name);
		nameTv.setText(temp.name);
		return convertView;
	}

	public void setData(ArrayList<CashType> list) {
		mCashTypes = list;
		selectPosition = -1;
		for (int i = 0; i < mCashTypes.size(); i++) {
			if (mCashTypes.get(i).isSelect) {
				selectPosition = i;
				break;
			}
		}
		notifyDataSetChanged();
	}
}
