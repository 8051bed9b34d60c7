/*
 * Shows a list dialog at the bottom edge, full width and as tall as its content.
 * setBottomDialogList supplies DialogContent entries through a BottomDialogAdapter, which is
 * created on the first call and refreshed after that. Tapping an entry dismisses the dialog and
 * starts the dial action with the entry's title as the number.
 */
package com.dranefen.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dranefen.android.R;
import com.dranefen.android.view.adapter.BottomDialogAdapter;
import com.dranefen.android.view.adapter.DialogContent;

import java.util.ArrayList;

/**
 * A list of phone numbers at the bottom of the screen. Tapping one opens the dialler with it.
 */
public class BottomDialog extends Dialog {

    private ListView mContentLv;
    private BottomDialogAdapter mBottomDialogAdapter;

    /**
     * The theme goes straight to Dialog; the layout must contain a ListView with id
     * lv_bottom_dialog.
     */
    public BottomDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.bottom_dialog_layout);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Set after setContentView, so the window spans the screen width and wraps its height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentLv = (ListView) findViewById(R.id.lv_bottom_dialog);
        mContentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after setBottomDialogList has set the adapter, so the adapter is
                // in place by the time a row is tapped.
                DialogContent content = mBottomDialogAdapter.getItem(position);
                dismiss();
                // ACTION_DIAL opens the dialler with the number filled in but does not place the
                // call; a title of 123456 gives tel:123456.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content.title));
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Each entry's title is the number dialled and its content the text shown.
     */
    public void setBottomDialogList(ArrayList<DialogContent> list) {
        // The first call builds the adapter; later calls swap its list and notify it, so the same
        // ListView redraws.
        if (mBottomDialogAdapter == null) {
            mBottomDialogAdapter = new BottomDialogAdapter(getContext(), list);
            mContentLv.setAdapter(mBottomDialogAdapter);
        } else {
            mBottomDialogAdapter.setBottomContentList(list);
            mBottomDialogAdapter.notifyDataSetChanged();
        }
    }
}
