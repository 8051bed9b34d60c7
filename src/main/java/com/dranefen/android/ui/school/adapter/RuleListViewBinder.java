/*
 * Renders SchoolRule items for a MultiType adapter as cards, each showing a rule title and
 * description at a width set as a fixed share of the window. Taps are passed to an optional
 * AdapterView.OnItemClickListener set through setOnClickListener.
 */
package com.dranefen.android.ui.school.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.school.entity.SchoolRule;
import com.dranefen.android.utils.AndroidUtils;

import me.drakeet.multitype.ItemViewBinder;

public class RuleListViewBinder extends ItemViewBinder<SchoolRule, RuleListViewBinder.OrderHolder> {

    /**
     * Optional; while it is null, taps are ignored.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener;
    public void setOnClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    protected OrderHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_school_rule, parent, false);
        // Overrides the inflated width with 10/23 of the window width, multiplying before dividing
        // in int arithmetic; e.g. 1080px gives 10800 / 23 = 469.
        view.getLayoutParams().width =AndroidUtils.getWindowSize(inflater.getContext()).widthPixels *10/23;
        return new OrderHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull OrderHolder holder, @NonNull SchoolRule item) {
        holder.ruleTitleTv.setText(item.schoolRuleName);
        holder.ruleDescTv.setText(item.schoolRuleContent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Only the position carries meaning here, since parent and view are passed as
                    // null and the id as 0. getAdapterPosition is read at tap time, so it reflects
                    // any moves made after binding.
                    mOnItemClickListener.onItemClick(null, null, holder.getAdapterPosition(), 0);
                }
            }
        });
    }

    static class OrderHolder extends RecyclerView.ViewHolder {
        private final TextView ruleTitleTv;
        private final TextView ruleDescTv;

        public OrderHolder(View itemView) {
            super(itemView);
            ruleTitleTv = (TextView) itemView.findViewById(R.id.tv_rule_title);
            ruleDescTv = (TextView) itemView.findViewById(R.id.tv_rule_desc);
        }
    }
}
