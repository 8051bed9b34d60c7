/*
 * Backs a list view with DialogContent items, showing each item's content text in a row inflated
 * from item_bottom_content. The adapter keeps the very list reference it is given, and
 * setBottomContentList swaps that reference. getCount, getItem and getView all read whichever list
 * is current at the moment they run.
 */
package com.dranefen.android.ui.adapter;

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
    private Context mContext;
    private ArrayList<DialogContent> mBottomDialogList = new ArrayList<>();

    public BottomDialogAdapter(Context mContext, ArrayList<DialogContent> mBottomDialogList) {
        this.mContext = mContext;
        this.mBottomDialogList = mBottomDialogList;
    }


    @Override
    public int getCount() {
        return mBottomDialogList.size();
    }

    @Override
    public DialogContent getItem(int position) {
        return mBottomDialogList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only a missing one is inflated. The text is set on
        // both paths, so a reused row never keeps the content of an earlier item.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_content, null);
        }
        DialogContent bottomModel = getItem(position);
        TextView textView = ViewHolder.get(convertView, R.id.tv_content);
        textView.setText(bottomModel.content);
        return convertView;
    }

    /**
     * Replaces only the backing list reference. Later getCount, getItem and getView calls read the
     * new list.
     */
    public void setBottomContentList(ArrayList<DialogContent> list) {
        this.mBottomDialogList = list;
    }
}
