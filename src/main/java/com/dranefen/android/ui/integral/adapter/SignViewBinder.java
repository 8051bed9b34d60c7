/*
 * Binds SignInfo items for a multitype RecyclerView list, where each row shows a reward amount and
 * a title and styles the reward by the item's status. An optional listener receives the tapped
 * SignInfo. The no-argument constructor leaves the listener null, and then rows get no click
 * handler.
 */
package com.dranefen.android.ui.integral.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranefen.android.R;
import com.dranefen.android.ui.integral.entity.SignInfo;

import me.drakeet.multitype.ItemViewBinder;

public class SignViewBinder extends ItemViewBinder<SignInfo, SignViewBinder.ViewHolder> {

	private OnClickListener itemClickListener;

	public interface OnClickListener {
		void onClicked(SignInfo signInfo);
	}

	public SignViewBinder(OnClickListener onClickListener) {
		itemClickListener = onClickListener;
	}

	public SignViewBinder() {
	}

	/**
	 * Its fields are filled by ButterKnife.bind in the constructor, so they are usable as soon as
	 * the holder exists.
	 */
	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_task_reward)
		TextView taskReward;
		@BindView(R.id.tv_task_tips)
		TextView taskTips;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}


	@Override
	@NonNull
	protected SignViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View root = inflater.inflate(R.layout.item_task_sign, parent, false);
		return new SignViewBinder.ViewHolder(root);
	}

	@Override
	protected void onBindViewHolder(@NonNull SignViewBinder.ViewHolder holder, @NonNull final SignInfo signInfo) {
		Context mContext = holder.itemView.getContext();
		holder.taskReward.setText(signInfo.amount);
		holder.taskTips.setText(signInfo.title);
		// Because itemClickListener is fixed for each binder, either every row gets a handler or
		// none does.
		if (itemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemClickListener.onClicked(signInfo);
				}
			});
		}

		// Statuses 0 and 1 set both the text color and the background. Status 2 sets only the
		// background, so the text keeps whatever color the holder last had, and any other value
		// changes neither.
		switch (signInfo.status) {
			case 0:
				holder.taskReward.setTextColor(mContext.getResources().getColor(R.color.yellow));
				holder.taskReward.setBackgroundResource(R.drawable.icon_red_status_0);
				break;
			case 1:
				holder.taskReward.setTextColor(mContext.getResources().getColor(R.color.white));
				holder.taskReward.setBackgroundResource(R.drawable.icon_red_status_1);
				break;
			case 2:
				holder.taskReward.setBackgroundResource(R.drawable.icon_red_status_2);
				break;
		}
	}

}
