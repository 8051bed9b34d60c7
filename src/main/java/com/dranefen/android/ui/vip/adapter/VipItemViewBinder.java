/*
 * Binds VipItem entries into grid cards and tracks a single selected card by adapter position. A
 * tap stores the tapped position and redraws the whole adapter, so the old card loses its selected
 * state and the new one gains it. The tap is then forwarded to an optional outside listener, which
 * can read getSelectIndex for the new value.
 */
package com.dranefen.android.ui.vip.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.vip.entity.VipItem;
import com.dranefen.android.utils.SpanUtils;

import me.drakeet.multitype.ItemViewBinder;

public class VipItemViewBinder extends ItemViewBinder<VipItem, VipItemViewBinder.OrderHolder> {

    private View.OnClickListener mOnItemClickListener;

    @Override
    protected void onBindViewHolder(@NonNull OrderHolder holder, @NonNull VipItem item) {
        // Selection is kept by position, not by item, so the card at index mSelectIndex (0 at
        // start) is drawn selected after every rebind.
        holder.itemView.setSelected(holder.getAdapterPosition() == mSelectIndex);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // a holder that was reused or moved still reports where it is now.
                mSelectIndex = holder.getAdapterPosition();
                // A full refresh is needed because the previously selected card has to be rebound
                // to clear its selected state.
                getAdapter().notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(v);
                }
            }
        });
        holder.mVipTitleTv.setText(item.title);
        holder.mVipPriceTv.setText(item.price);
        // The highlight text is wrapped as a one-element array and passed with the full
        // description to SpanUtils.
        String[] selectText = {item.selectDesc};
        SpanUtils.setSelectTextColor(holder.mVipDescTv, item.desc, selectText);
    }

    public void setOnClickListener(View.OnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Starts at 0, so the first card counts as selected before any tap.
     */
    private int mSelectIndex = 0;

    public int getSelectIndex() {
        return mSelectIndex;
    }

    @NonNull
    @Override
    protected OrderHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflates with attachToRoot false because the RecyclerView attaches item views itself.
        View view = layoutInflater.inflate(R.layout.vip_item, viewGroup, false);
        return new OrderHolder(view);
    }

    static class OrderHolder extends RecyclerView.ViewHolder {
        TextView mVipTitleTv, mVipPriceTv, mVipDescTv;

        public OrderHolder(View itemView) {
            super(itemView);
            mVipTitleTv = itemView.findViewById(R.id.tv_title);
            mVipPriceTv = itemView.findViewById(R.id.tv_price);
            mVipDescTv = itemView.findViewById(R.id.tv_desc);
        }
    }

}
