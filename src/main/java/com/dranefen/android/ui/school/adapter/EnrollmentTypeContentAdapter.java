/*
 * Binds one enrollment-type row: the type name plus the admission score figures taken from the
 * first `SchoolLQFSDTO` in that type's list. `LQFSHolder` looks up the six text views once, when
 * the row is created, and every bind overwrites all of them. A missing value shows as "--". Scores
 * carry a unit suffix, while the rank figure does not. The constructor stores an `OnClickListener`
 * whose single method takes a string.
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
import com.dranefen.android.ui.school.entity.EnrollmentType;
import com.dranefen.android.ui.school.entity.response.SchoolLQFSDTO;

import me.drakeet.multitype.ItemViewBinder;

public class EnrollmentTypeContentAdapter extends ItemViewBinder<EnrollmentType, EnrollmentTypeContentAdapter.LQFSHolder> {
    OnClickListener mOnClickListener;

    public EnrollmentTypeContentAdapter(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @NonNull
    @Override
    protected LQFSHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View view = inflater.inflate(R.layout.item_school_lqjh_type1, parent, false);
        return new LQFSHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull LQFSHolder holder, @NonNull EnrollmentType item) {
        holder.type1Tv.setText(item.type);
        // When the list is null or empty, every score shows "--".
        if (item.schoolLQFSDTOS != null && !item.schoolLQFSDTOS.isEmpty()) {
            // Only the first entry is shown; any further entries in the list are ignored.
            SchoolLQFSDTO schoolLQFSDTO = item.schoolLQFSDTOS.get(0);
            // An empty score shows "--"; otherwise the unit suffix is appended, e.g. "612" becomes
            // "612分".
            holder.pTv.setText(TextUtils.isEmpty(schoolLQFSDTO.proScore) ? "--" : schoolLQFSDTO.proScore + "分");
            holder.maxTv.setText(TextUtils.isEmpty(schoolLQFSDTO.maxScore) ? "--" : schoolLQFSDTO.maxScore + "分");
            holder.avgTv.setText(TextUtils.isEmpty(schoolLQFSDTO.avgScore) ? "--" : schoolLQFSDTO.avgScore + "分");
            holder.minTv.setText(TextUtils.isEmpty(schoolLQFSDTO.minScore) ? "--" : schoolLQFSDTO.minScore + "分");
            // The rank figure has no unit suffix, unlike the four scores above.
            holder.minPositionTv.setText(TextUtils.isEmpty(schoolLQFSDTO.minPosition) ? "--" : schoolLQFSDTO.minPosition);
        } else {
            // Every value view is reset, so a recycled holder cannot keep the previous row's
            // scores.
            for (TextView tv : new TextView[]{holder.pTv, holder.maxTv, holder.avgTv, holder.minTv, holder.minPositionTv}) {
                tv.setText("--");
            }
        }
    }

    public interface OnClickListener {
        void onClick(String s);
    }


    static class LQFSHolder extends RecyclerView.ViewHolder {

        private final TextView type1Tv, pTv, maxTv, avgTv, minTv, minPositionTv;

        /**
         * Views are looked up once here, so binding only sets text.
         */
        public LQFSHolder(View itemView) {
            super(itemView);
            type1Tv = itemView.findViewById(R.id.tv_type);
            pTv = itemView.findViewById(R.id.tv_p);
            maxTv = itemView.findViewById(R.id.tv_max);
            avgTv = itemView.findViewById(R.id.tv_avg);
            minTv = itemView.findViewById(R.id.tv_min);
            minPositionTv = itemView.findViewById(R.id.tv_min_position);

        }
    }
}
