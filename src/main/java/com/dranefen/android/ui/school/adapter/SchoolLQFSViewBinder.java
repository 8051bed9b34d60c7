/*
 * Fills one score row from a SchoolLQFSDTO. The holder looks up five text views once, when the row
 * is created. Each bind then copies maxScore, avgScore, minScore, proScore and batchName into tv1
 * through tv5 in that order. Any field that is null or empty shows "--" instead, so every view is
 * written on each bind and a recycled row never keeps an earlier item's value.
 */
package com.dranefen.android.ui.school.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.school.entity.response.SchoolLQFSDTO;

import me.drakeet.multitype.ItemViewBinder;

public class SchoolLQFSViewBinder extends ItemViewBinder<SchoolLQFSDTO, SchoolLQFSViewBinder.LQFSHolder> {

    @NonNull
    @Override
    protected LQFSHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new LQFSHolder(inflater.inflate(R.layout.item_school_detail_lqfs_content, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull LQFSHolder holder, @NonNull SchoolLQFSDTO item) {

        // TextUtils.isEmpty treats null and "" alike, so an absent score and a blank one both
        // render as "--"; a value such as "612" is shown unchanged.
        if (TextUtils.isEmpty(item.maxScore)) {
            holder.tv1.setText("--");
        } else {
            holder.tv1.setText(item.maxScore);
        }

        if (TextUtils.isEmpty(item.avgScore)) {
            holder.tv2.setText("--");
        } else {
            holder.tv2.setText(item.avgScore);
        }

        if (TextUtils.isEmpty(item.minScore)) {
            holder.tv3.setText("--");
        } else {
            holder.tv3.setText(item.minScore);
        }

        if (TextUtils.isEmpty(item.proScore)) {
            holder.tv4.setText("--");
        } else {
            holder.tv4.setText(item.proScore);
        }

        if (TextUtils.isEmpty(item.batchName)) {
            holder.tv5.setText("--");
        } else {
            holder.tv5.setText(item.batchName);
        }

    }

    /**
     * The ids tv_1 to tv_5 receive the max, average, min, proScore and batch name values in that
     * order, so swapping ids in the layout changes which column each value lands in.
     */
    static class LQFSHolder extends RecyclerView.ViewHolder {

        private final TextView tv1;
        private final TextView tv2;
        private final TextView tv3;
        private final TextView tv4;
        private final TextView tv5;

        public LQFSHolder(View view) {
            super(view);
            this.tv1 = view.findViewById(R.id.tv_1);
            this.tv2 = view.findViewById(R.id.tv_2);
            this.tv3 = view.findViewById(R.id.tv_3);
            this.tv4 = view.findViewById(R.id.tv_4);
            this.tv5 = view.findViewById(R.id.tv_5);
        }
    }
}
