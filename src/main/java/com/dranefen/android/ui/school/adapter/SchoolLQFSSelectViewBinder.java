/*
 * Shows plain strings as tappable rows in a multitype list. Each bind writes the string into the
 * holder's cached text view and reports taps back with that same string, not a position.
 */
package com.dranefen.android.ui.school.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranefen.android.R;

import me.drakeet.multitype.ItemViewBinder;

public class SchoolLQFSSelectViewBinder extends ItemViewBinder<String, SchoolLQFSSelectViewBinder.LQFSHolder> {

    /**
     * May be null. The tap handler checks it on each click, so a binder built with null shows rows
     * that ignore taps.
     */
    OnClickListener mOnClickListener;

    public SchoolLQFSSelectViewBinder(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @NonNull
    @Override
    protected LQFSHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new LQFSHolder(inflater.inflate(R.layout.item_school_detail_lqfs_select, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull LQFSHolder holder, @NonNull String item) {
        holder.tv1.setText(item);
        // A fresh handler is attached on every bind and replaces the one a recycled row carried,
        // so a tap reports the string most recently bound to it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(item);
                }
            }
        });
    }

    static class LQFSHolder extends RecyclerView.ViewHolder {

        private final TextView tv1;

        public LQFSHolder(View view) {
            super(view);
            this.tv1 = view.findViewById(R.id.tv_1);
        }
    }

    public interface OnClickListener {
        void onClick(String str);
    }
}
