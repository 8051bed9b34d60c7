/*
 * Shows a list of image addresses as square tiles loaded with Glide. A tap opens the picture
 * viewer, passing every image and the tapped position. The tile size is worked out once from the
 * screen width. When the compress flag is on, images hosted on aliyuncs.com are requested at
 * reduced quality.
 */
package com.dranefen.android.ui.home.schoolmate.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.common.entity.PictureListObject;
import com.dranefen.android.common.entity.PictureObject;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.utils.ViewHolder;
import com.dranefen.android.utils.WindowUtil;

import java.util.ArrayList;

public class ImgAdapter extends BaseAdapter {

    private Context mContext;
    private boolean mCompress;
    private ArrayList<String> mImgPathList = new ArrayList<>();
    /**
     * Zero until the first tile is bound, then kept, so a later change in list size does not
     * resize the tiles.
     */
    private int mImgWidth;

    public ImgAdapter(Context context, ArrayList<String> imgPathList, boolean compress) {
        mContext = context;
        mImgPathList = imgPathList;
        mCompress = compress;
    }

    @Override
    public int getCount() {
        return mImgPathList.size();
    }

    @Override
    public String getItem(int position) {
        return mImgPathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_img, parent, false);
        ImageView iv = ViewHolder.get(convertView, R.id.iv_img);
        if (mImgWidth == 0) {
            // Take a 1080-pixel screen at density 3. Several images give (1080 - 120) / 3 = 320
            // pixels each, and a single image gives 1080 - 60 = 1020.
            if (mImgPathList.size() > 1) {
                // 判断是几张图片
                mImgWidth = (WindowUtil.getDisplayMetrics((Activity) mContext).widthPixels
                        - UIUtil.dip2px(mContext, 40)) / 3;
            } else {
                mImgWidth = WindowUtil.getDisplayMetrics((Activity) mContext).widthPixels
                        - UIUtil.dip2px(mContext, 20);
            }
        }
        iv.setLayoutParams(new LinearLayout.LayoutParams(mImgWidth, mImgWidth));
        Glide.with(mContext)
                .load(getImaUrl(getItem(position)))
                .into(iv);
        // The listener is set on every bind because a recycled view must open at its new position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/common/pictureList")
                        .withInt("pictureListPosition", position)
                        .withSerializable("pictureList", getPictureList())
                        .navigation();
            }
        });
        return convertView;
    }

    /**
     * PNGs are also converted to JPEG. Addresses on other hosts, or any address while the flag is
     * off, pass through unchanged.
     */
    private String getImaUrl(String url) {
        if (mCompress) {
            if (url.contains("aliyuncs.com")) {
                if (url.endsWith(".png"))
                    return url + "?x-oss-process=image/format,jpg/quality,q_40";
                else
                    return url + "?x-oss-process=image/quality,q_40";
            }
        }
        return url;
    }

    private PictureListObject getPictureList() {
        // The viewer receives the addresses as stored, without the quality suffix that getImaUrl
        // adds.
        PictureListObject pictureList = new PictureListObject();
        for (String img : mImgPathList) {
            PictureObject pictureObject = new PictureObject();
            pictureObject.pictureUrl = img;
            pictureList.pictureListObjects.add(pictureObject);
        }
        return pictureList;
    }
}
