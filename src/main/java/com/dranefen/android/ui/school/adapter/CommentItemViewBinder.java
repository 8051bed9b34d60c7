/*
 * Binds one row of a rating breakdown whose item is a percentage string such as "33%". The row's
 * layout position picks the star count, and the number of reviewers is that percentage of
 * `peopleCount` from the `SchoolComment` given through `setSchoolComment`. That setter must be
 * called before any row is bound, because binding reads `mSchoolComment` directly.
 */
package com.dranefen.android.ui.school.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.school.entity.SchoolComment;

import me.drakeet.multitype.ItemViewBinder;

public class CommentItemViewBinder extends ItemViewBinder<String, CommentItemViewBinder.OrderHolder> {
    private SchoolComment mSchoolComment;

    public void setSchoolComment(SchoolComment mSchoolComment) {
        this.mSchoolComment = mSchoolComment;
    }

    @NonNull
    @Override
    protected OrderHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.school_comment_fs_item, parent, false);
        return new OrderHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderHolder holder, @NonNull String item) {
        // Positions 0 to 4 map to 5 down to 1 stars; any other position leaves the rating bar
        // untouched, so a recycled holder keeps its earlier value.
        switch (holder.getLayoutPosition()) {
            case 0:
                holder.ratingBar.setRating(5);
                break;
            case 1:
                holder.ratingBar.setRating(4);
                break;
            case 2:
                holder.ratingBar.setRating(3);
                break;
            case 3:
                holder.ratingBar.setRating(2);
                break;
            case 4:
                holder.ratingBar.setRating(1);
                break;
        }
        double percent = 0;
        if (!TextUtils.isEmpty(item)) {
            // Percent signs and spaces are stripped before parsing, e.g. "33 %" becomes "33" and
            // then 0.33; a parse failure is logged and leaves `percent` at 0, so the count shows
            // 0.
            String s = item.replaceAll("%", "").replace(" ", "");
            try {
                percent = Double.parseDouble(s) / 100.0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Rounded to the nearest person. For example, 0.33 × 3 = 0.99, which shows as 1.
        int count = (int) Math.round(percent * mSchoolComment.peopleCount);
        // The label reuses the original item text, not the cleaned number.
        holder.countTv.setText(count + "人评价,占" + item);

    }


    static class OrderHolder extends RecyclerView.ViewHolder {
        private final TextView countTv;

        public OrderHolder(View itemView) {
            super(itemView);
            countTv = itemView.findViewById(R.id.tv_count);
            ratingBar = itemView.findViewById(R.id.sb_zb);
        }

        private final RatingBar ratingBar;

    }
}
