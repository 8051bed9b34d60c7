/*
 * Feeds the image grid from two lists: the full set handed in at construction, and a filtered copy
 * that the grid actually shows. setData rebuilds the filtered copy from the full set. It also
 * rebuilds the picture list passed to the full-screen viewer, so a tapped item's position indexes
 * the same image there. Each holder loads its image with Glide and takes its height from a size
 * computed once in the constructor.
 */
package com.dranefen.android.ui.school.image.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.common.entity.PictureListObject;
import com.dranefen.android.common.entity.PictureObject;
import com.dranefen.android.ui.school.entity.Images;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.utils.WindowUtil;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private PictureListObject pictureListObject;
    /**
     * Holds the items currently shown. getItemCount and onBindViewHolder both index into this
     * list.
     */
    public ArrayList<Images> mImageList = new ArrayList<>();
    /**
     * Holds the full set. This is the caller's list itself, not a copy, and setData only reads it.
     */
    public ArrayList<Images> mAllImageList = new ArrayList<>();
    /**
     * Image height in pixels, shared by every holder.
     */
    private int width;

    public ImageAdapter(Context mContext, ArrayList<Images> mAllImageList) {
        this.mContext = mContext;
        this.mAllImageList = mAllImageList;
        // A shallow copy, so clearing the shown list in setData leaves the full set intact.
        mImageList = (ArrayList<Images>)this.mAllImageList.clone();

        // Takes half of the screen width less 30dp, then two thirds of that, with integer division
        // at each step. For a 1080 px screen where 30dp comes to 90 px, (1080 - 90) / 2 = 495,
        // then 495 / 3 * 2 = 330.
        width = (WindowUtil.getDisplayMetrics(mContext).widthPixels - UIUtil.dip2px(mContext, 30)) / 2;
        width = width /3 * 2;

        pictureListObject = new PictureListObject();
        // Built from the unfiltered copy, so positions match before any tab is selected.
        pictureListObject.pictureListObjects = getPictureList();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ImageViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_img, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only ImageViewHolder is ever created here, so this check always passes.
        if(viewHolder instanceof ImageViewHolder) {
            ((ImageViewHolder) viewHolder).setData(mImageList.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return mImageList.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder{

        private ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);

            // Only the height is forced. With no layout params, the layout's own height stays.
            if (imageView.getLayoutParams() != null) {
                imageView.getLayoutParams().height = width;
            }
        }

        public void setData(Images images, final int position) {
            Glide.with(mContext).load(images.imgUrl).into(imageView);
            // The listener is replaced on each bind, so a recycled view opens the position it now
            // shows rather than an earlier one.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets the position in the shown list together with the picture
                    // list rebuilt to match it.
                    ARouter.getInstance().build("/common/pictureList")
                            .withInt("pictureListPosition", position)
                            .withSerializable("pictureList", pictureListObject)
                            .navigation();
                }
            });
        }
    }

    public void setData(String imgName) {
        mImageList.clear();
        for (Images images : mAllImageList) {
            // An image is kept when its name equals the filter exactly, or when the filter is the
            // first tab's label, which keeps every image.
            if (images.imgName.equals(imgName) || imgName.equals("全部")) {
                mImageList.add(images);
            }
        }
        // keep the picture viewer list in line with the shown positions
        pictureListObject.pictureListObjects = getPictureList();
        // Uses a full refresh, since the filter can change any number of items.
        notifyDataSetChanged();
    }

    /**
     * Maps each shown image to a viewer entry in the same order, copying its URL and description.
     */
    private ArrayList<PictureObject> getPictureList() {
        ArrayList<PictureObject> pictureObjectArrayList = new ArrayList<>();
        for (Images images : mImageList) {
            PictureObject pictureObject = new PictureObject();
            pictureObject.pictureUrl = images.imgUrl;
            pictureObject.pictureDesc = images.imgDesc;
            pictureObjectArrayList.add(pictureObject);
        }
        return pictureObjectArrayList;
    }

}
