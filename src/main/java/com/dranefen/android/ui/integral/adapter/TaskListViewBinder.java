/*
 * Binds UserTask items for a multitype RecyclerView list. Each row shows the task image, name,
 * progress and reward text, plus a button whose look, label and click effect follow taskStatus.
 * Status 0 opens the task's jump URL, 1 hands the task to the optional listener, and 2 is shown as
 * done and disabled. getBtnText supplies the button label for the same three statuses.
 */
package com.dranefen.android.ui.integral.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.ui.integral.entity.UserTask;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.view.RoundedImageView;

import me.drakeet.multitype.ItemViewBinder;

public class TaskListViewBinder extends ItemViewBinder<UserTask, TaskListViewBinder.ViewHolder> {

	private OnClickListener itemClickListener;

	public interface OnClickListener {
		void onClicked(UserTask userTask);
	}

	public TaskListViewBinder(OnClickListener onClickListener) {
		itemClickListener = onClickListener;
	}

	public TaskListViewBinder() {
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.iv_img)
		RoundedImageView taskIv;
		@BindView(R.id.tv_task_title)
		TextView taskTitleTv;
		@BindView(R.id.tv_task_tips)
		TextView taskTipsTv;
		@BindView(R.id.tv_task_award)
		TextView taskAwardTv;
		@BindView(R.id.tv_task_confirm)
		TextView taskConfirmTv;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}


	@Override
	@NonNull
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View root = inflater.inflate(R.layout.item_task_1, parent, false);
		return new ViewHolder(root);
	}

	@Override
	protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final UserTask userTask) {
		Picasso.with(holder.itemView.getContext())
				.load(userTask.taskImg)
				.into(holder.taskIv);
		holder.taskTitleTv.setText(userTask.taskName);
		// Progress reads as finished over total in parentheses; for example, finishCounts 2 and
		// taskCounts 5 give (2/5).
		holder.taskTipsTv.setText("(" + userTask.finishCounts + "/" + userTask.taskCounts + ")");
		holder.taskAwardTv.setText(userTask.taskTips);

		// Statuses 0 and 1 share one style; any value outside 0 to 2 keeps the background and
		// enabled state from the holder's previous binding.
		switch (userTask.taskStatus) {
			case 0:
				holder.taskConfirmTv.setBackgroundResource(R.drawable.btn_orange_selector);
				holder.itemView.setEnabled(true);
				holder.itemView.setClickable(true);
				break;
			case 1:
				holder.taskConfirmTv.setBackgroundResource(R.drawable.btn_orange_selector);
				holder.itemView.setEnabled(true);
				holder.itemView.setClickable(true);
				break;
			case 2:
				holder.taskConfirmTv.setBackgroundResource(R.drawable.bg_round_coner_gray_up);
				holder.itemView.setEnabled(false);
				holder.itemView.setClickable(false);
				break;
		}
		// setOnClickListener makes the view clickable again, but a status-2 row stays disabled and
		// so still receives no clicks; the handler also skips status 2.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (userTask.taskStatus == 0) {
					// A status-0 task with no jump URL does nothing when tapped.
					if (!TextUtils.isEmpty(userTask.taskJumpUrl)) {
						JumpUrlUtils.createJump(userTask.taskJumpUrl).start();
					}
				} else {
					if (userTask.taskStatus != 2) {
						if (itemClickListener != null) {
							itemClickListener.onClicked(userTask);
						}
					}
				}
			}
		});
		holder.taskConfirmTv.setText(getBtnText(userTask));
	}

	private String getBtnText(UserTask userTask) {
		// Starts empty, so any status other than 0, 1 or 2 yields a blank label.
		String requiredString = "";
		switch (userTask.taskStatus) {
			case 0:
				requiredString = "去完成";
				break;
			case 1:
				requiredString = "领取奖励";
				break;
			case 2:
				requiredString = "已完成";
				break;
		}
		return requiredString;
	}
}
