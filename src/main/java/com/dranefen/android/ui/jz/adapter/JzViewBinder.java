/*
 * Shows JzResponseBody records as rows of a multitype RecyclerView list. onCreateViewHolder
 * inflates one row and OrderHolder looks up its three text views once. onBindViewHolder then
 * copies the record's nickName, jzJe and jzMark strings into them. Holders are reused for other
 * records, so every bind overwrites all three views.
 */
package com.dranefen.android.ui.jz.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.jz.entity.JzResponseBody;

import me.drakeet.multitype.ItemViewBinder;

public class JzViewBinder extends ItemViewBinder<JzResponseBody, JzViewBinder.OrderHolder> {

    static class OrderHolder extends RecyclerView.ViewHolder {
        private final TextView titleTv;
        private final TextView moneyTv;
        private final TextView remarksTv;

        public OrderHolder(View view) {
            super(view);
            titleTv = view.findViewById(R.id.tv_name);
            moneyTv = view.findViewById(R.id.tv_money);
            remarksTv = view.findViewById(R.id.tv_remarks);
        }
    }

    @NonNull
    @Override
    protected JzViewBinder.OrderHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing root
        // still gives the row its layout params from the parent.
        View view = inflater.inflate(R.layout.item_sz_layout, root, false);
        return new OrderHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull JzViewBinder.OrderHolder OrderHolder, @NonNull JzResponseBody jz) {
        OrderHolder.titleTv.setText(jz.nickName);
        // jzJe is a String, so this is setText(CharSequence); an int here would be taken as a
        // string resource id.
        OrderHolder.moneyTv.setText(jz.jzJe);
        OrderHolder.remarksTv.setText(jz.jzMark);
    }
}
