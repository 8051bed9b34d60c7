/*
 * A RecyclerView holder that caches child views by id. getView searches the item view for an id
 * once and stores the result in a SparseArray, so later calls for that id skip findViewById. The
 * two static factories either inflate a layout or wrap a view that already exists.
 */
package com.dranefen.android.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps each view id to the child found for it. It fills up as getView is called.
     */
    private SparseArray<View> mViews;
    private View mConvertView;

    public View getConvertView() {
        return mConvertView;
    }

    private Context mContext;


    public ViewHolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<View>();
    }

    public static ViewHolder get(Context context,  ViewGroup parent, int layoutId) {
        // Inflates with the parent's layout params but does not attach the view, as RecyclerView
        // requires for item views.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(context, itemView, parent);
        return holder;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type throws a ClassCastException at the
     * caller's assignment. An id that is not found gives null, and the search runs again on the
     * next call.
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Wraps a view that is already built, with no parent.
     */
    public static ViewHolder createViewHolder(Context context, View itemView){
        return new ViewHolder(context,itemView,null);
    }
}
