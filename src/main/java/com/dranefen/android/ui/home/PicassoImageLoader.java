/*
 * Draws banner images: only AppConfig items are loaded, with Glide fetching their typeImg and
 * FIT_XY stretching it to fill the view. Any other path object leaves the ImageView untouched.
 */
package com.dranefen.android.ui.home;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dranefen.android.ui.home.entity.AppConfig;
import com.youth.banner.loader.ImageLoader;

public class PicassoImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        if (path instanceof AppConfig) {
            AppConfig appConfig = (AppConfig) path;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(appConfig.typeImg).into(imageView);
            Log.d("广告", "广告" + appConfig.typeImg);
        }
    }
}
