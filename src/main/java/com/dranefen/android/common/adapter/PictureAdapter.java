/*
 * Pages through remote pictures in a ViewPager. Each page inflates item_common_picture, enables
 * zoom on a PhotoView up to 5x, shows an optional HTML description and loads the picture URL with
 * Glide. Taps on either the page background or the image call the supplied listener with a null
 * view.
 */
package com.dranefen.android.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.common.entity.PictureObject;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class PictureAdapter extends PagerAdapter {

    private ArrayList<PictureObject> mPictureList;
    private Context mContext;
    private View.OnClickListener mClickListener;


    public PictureAdapter(Context context, ArrayList<PictureObject> pictureList,View.OnClickListener onClickListener) {
        // Copies the given pictures into a new list, so later changes to the caller's list do not
        // change getCount.
        this.mPictureList = new ArrayList<>();
        this.mContext = context;
        this.mPictureList.addAll(pictureList);
        this.mClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return mPictureList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated page view itself as the key object, so matching is
        // a plain identity check.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with a null root, so the page is attached explicitly by the addView call below
        // and removed in destroyItem.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_common_picture,null);
        PictureObject pictureObject = mPictureList.get(position);
        PhotoView pictureImg = ViewHolder.get(itemView,R.id.iv_img);
        pictureImg.enable();
        pictureImg.setMaxScale(5f);
        RelativeLayout relativeLayout = ViewHolder.get(itemView,R.id.rl_img);
        relativeLayout.setOnClickListener(pageClickListener);
        pictureImg.setOnClickListener(pageClickListener);
        TextView tvPicture = ViewHolder.get(itemView, R.id.tv_desc);
        // The description is set only when it is non-empty; otherwise the text view keeps whatever
        // the layout gives it.
        if(!TextUtils.isEmpty(pictureObject.pictureDesc)){
            tvPicture.setText(Html.fromHtml(pictureObject.pictureDesc));
        }
        Glide.with(mContext).load(pictureObject.pictureUrl).into(pictureImg);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the page view from instantiateItem, so the cast and removal are safe
        // for every page this adapter creates.
        container.removeView((View) object);
    }

    /**
     * Forwards taps on the page or image to mClickListener with a null view.
     */
    private View.OnClickListener pageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(mClickListener !=null){
                mClickListener.onClick(null);
            }
        }
    };
}
