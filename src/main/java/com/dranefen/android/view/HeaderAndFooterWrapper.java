/*
 * Places a list of header views in front of an inner RecyclerView adapter. Positions below the
 * header count are headers, and every later position maps to the inner position minus that count.
 * Header view types sit in their own range so onCreateViewHolder can tell them apart, and only
 * inner positions are bound. Change events from the inner adapter are re-sent with positions moved
 * past the headers.
 */
package com.dranefen.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Wraps another adapter and shows header views above its items. Changes the inner adapter
 * reports are passed on, moved down by the number of headers.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header view types are this plus the header's index, far from the inner adapter's types.
     */
    private static final int HEADER_VIEW_TYPE = 100000;

    private RecyclerView.Adapter mInnerAdapter;
    private ArrayList<View> mHeaderViews = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With 2 headers, an inner change at 0 for 3 items is re-sent as a change at 2 for
                // 3 items; the insert and remove callbacks below shift the same way.
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }
        });
    }

    public void addHeaderView(View view) {
        // A full refresh is sent because a new header moves every inner position down by one.
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    private int getHeadersCount() {
        return mHeaderViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            // Each header gets its own type, e.g. the header at index 2 gets 100002, so its view
            // can be found from the type alone.
            return HEADER_VIEW_TYPE + position;
        }
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types inside the current header range count as headers; any other type goes to the
        // inner adapter. The holder wraps the header's own view object.
        if (viewType >= HEADER_VIEW_TYPE && viewType < HEADER_VIEW_TYPE + getHeadersCount()) {
            return new RecyclerView.ViewHolder(mHeaderViews.get(viewType - HEADER_VIEW_TYPE)) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeadersCount()) {
            // Header views come ready-made, so there is nothing to bind for them.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + mInnerAdapter.getItemCount();
    }
}
