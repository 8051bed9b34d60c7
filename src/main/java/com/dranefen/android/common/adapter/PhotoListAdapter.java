/*
 * Backs the photo-picker grid: each cell decodes a local image file and shows a checkbox. Checked
 * cells are tracked by adapter position in mCurrentSelect, capped at mMaxSelectSize. Each real
 * change is reported through an AdapterView.OnItemClickListener, with null as the parent, the
 * image view, the position, and 1 or 0 in the id slot for checked or unchecked. Pages are appended
 * with addPhotoList, so positions stay stable and the listener can map them back to the caller's
 * own list.
 */
package com.dranefen.android.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dranefen.android.R;
import com.dranefen.android.common.entity.PhotoObject;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.utils.WindowUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PhotoListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Defaults to 0, so every check is rejected with a toast until setMaxSelectSize is called.
     */
    private int mMaxSelectSize = 0;
    /**
     * Holds positions, not photos, so it stays correct only while rows are appended and never
     * reordered or removed.
     */
    private Set<Integer> mCurrentSelect = new HashSet<>();
    private ArrayList<PhotoObject> mPhotoList = new ArrayList<>();
    private AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * Cell height in pixels, shared by all holders and computed once by the first holder created.
     */
    int height;


    public PhotoListAdapter(Context context,ArrayList<PhotoObject> photoObjects) {
        this.mContext = context;
        // Keeps the caller's list itself; addPhotoList appends into this same list.
        this.mPhotoList = photoObjects;
    }

    public void setPhotoList(ArrayList<PhotoObject> list){
        this.mPhotoList = list;
        notifyDataSetChanged();
    }

    public void addPhotoList(ArrayList<PhotoObject> list){
        this.mPhotoList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_common_photo_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PhotoViewHolder){
            ((PhotoViewHolder) holder).bindView(mPhotoList.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return mPhotoList.size();
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder{
        private View parentView;
        private ImageView photoIv;
        private AppCompatCheckBox appCompatCheckBox;
        public PhotoViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            photoIv = itemView.findViewById(R.id.iv_photo);
            appCompatCheckBox = itemView.findViewById(R.id.cb_select_img);
            // Requires mContext to be an Activity because of the cast. Example: a 1080 px wide
            // screen at density 3 gives 30 dp = 90 px, so (1080 - 90) / 4 = 247 with integer
            // division, making each of the four columns roughly square.
            if(height==0) {
                DisplayMetrics displayMetrics = WindowUtil.getDisplayMetrics((Activity)mContext);
                height = (displayMetrics.widthPixels - UIUtil.dip2px(mContext,30))/4;
            }
            itemView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,height));
        }

        public void bindView(final PhotoObject photoObject,final int position){

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.outWidth = photoIv.getWidth();
            options.outHeight = photoIv.getHeight();
            // Decoding at a sample size of 4 reads a quarter of the width and height, 1/16 of the
            // pixels, and ARGB_4444 uses 2 bytes per pixel, keeping full-size gallery photos small
            // in memory. The decode runs synchronously while binding.
            options.inSampleSize = 4;
            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
            options.inPurgeable = true;
            options.inInputShareable = true;
            photoIv.setImageBitmap(BitmapFactory.decodeFile(photoObject.photoData,options));

            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the cell toggles the checkbox, so it goes through the same
                    // checked-change listener as a direct tap.
                    appCompatCheckBox.toggle();
                }
            });

            // The old listener is detached before restoring the checked state. Otherwise a
            // recycled holder would fire its previous position's listener when setChecked runs.
            appCompatCheckBox.setOnCheckedChangeListener(null);
            appCompatCheckBox.setChecked(mCurrentSelect.contains(position));
            appCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    if(isCheck){
                        // At the cap the new check is undone by toggling. That re-enters this
                        // listener with isCheck false; remove finds nothing for this position and
                        // returns false, so no callback fires.
                        if(mCurrentSelect.size()>=mMaxSelectSize){
                            Toast.makeText(mContext,"最多选择 " + mMaxSelectSize+" 张图片",Toast.LENGTH_SHORT).show();
                            appCompatCheckBox.toggle();
                            return;
                        }
                    }
                    // isAdd is true only when the set actually changed, so repeated or no-op
                    // toggles never notify the listener.
                    boolean isAdd;
                    if(isCheck){
                        isAdd = mCurrentSelect.add(position);
                    } else {
                        isAdd = mCurrentSelect.remove(position);
                    }
                    if(mOnItemClickListener!=null&&isAdd){
                        // The id argument carries the check state, 1 for added and 0 for removed,
                        // which PhotoListActivity.onItemClick reads.
                        mOnItemClickListener.onItemClick(null,photoIv,position,isCheck?1:0);
                    }
                }
            });
        }

    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setMaxSelectSize(int maxSelectSize) {
        this.mMaxSelectSize = maxSelectSize;
    }
}
