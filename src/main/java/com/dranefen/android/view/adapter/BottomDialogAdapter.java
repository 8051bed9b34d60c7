/*
 * Binds a list of DialogContent entries to the rows of a bottom dialog. Each row inflates
 * item_bottom_content and shows the entry's content text, and each row's position doubles as its
 * id.
 */
package com.dranefen.android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class BottomDialogAdapter extends BaseAdapter {

    private ArrayList<DialogContent> mBottomDialogList = new ArrayList<>();
    private Context mContext;

    public BottomDialogAdapter(Context context,ArrayList<DialogContent> list){
        mContext = context;
        // The list is stored by reference, so later changes the caller makes to it are seen by
        // getCount and getView.
        mBottomDialogList = list;
    }

    @Override
    public int getCount() {
        return mBottomDialogList.size();
    }

    @Override
    public DialogContent getItem(int i) {
        return mBottomDialogList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            // Recycled rows are reused as they are; only a null view gets a fresh inflate, and no
            // parent is passed to it.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_content,null);
        }
        DialogContent content = getItem(i);

        TextView titleTextView = ViewHolder.get(view,R.id.tv_content);
        titleTextView.setText(content.content);

        return view;
    }

    public void setBottomContentList(ArrayList<DialogContent> list){
        // Swaps the backing list without notifying, so the rows refresh only after
        // notifyDataSetChanged is called.
        mBottomDialogList = list;
    }
}
