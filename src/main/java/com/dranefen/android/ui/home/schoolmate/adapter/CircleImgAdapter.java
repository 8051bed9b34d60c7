/*
 * Holds the images chosen for a new post and shows them as a grid that ends in an add tile.
 * setImgPathList clears the shown list and compresses each chosen file into the app's external
 * cache. Every success or error bumps a shared counter. When the counter reaches the batch size,
 * the empty add entry is appended, the grid is refreshed and the caller's callback runs. Tapping
 * the add tile asks for storage read permission and then opens the photo picker.
 */
package com.dranefen.android.ui.home.schoolmate.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dranefen.android.R;
import com.dranefen.android.utils.ViewHolder;
import com.dranefen.android.ui.home.schoolmate.write.WriteSchoolmateActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CircleImgAdapter extends BaseAdapter {

    private static final String TAG = CircleImgAdapter.class.getName();
    private Context mContext;
    private ArrayList<String> mImgPathList = new ArrayList<>();

    /**
     * The caller's list is kept by reference, so the clear in setImgPathList empties it too.
     */
    public CircleImgAdapter(Context context, ArrayList<String> ImgPathList) {
        mContext = context;
        mImgPathList = ImgPathList;
    }

    /**
     * A null or empty selection does nothing: the grid keeps its old entries and the callback
     * never runs.
     */
    public void setImgPathList(final ArrayList<String> ImgPathList, Runnable runnable) {
        if (ImgPathList != null && !ImgPathList.isEmpty()) {
            mImgPathList.clear();
            compressImg(ImgPathList, runnable);
        }
    }

    public ArrayList<String> getImgPathList() {
        return mImgPathList;
    }

    /**
     * Counts the files of the current batch that have finished, whether compressed or failed. It
     * is reset when a batch starts.
     */
    private int currentCompressNum;

    private void compressImg(final ArrayList<String> ImgPathList, final Runnable runnable) {
        currentCompressNum = 0;
        Luban.with(mContext)
                .load(ImgPathList)                                  // 传人要压缩的图片列表
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(getCompressPath())                        // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        Log.d(TAG, "开始图片压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d(TAG, "图片压缩成功" + file.getName());
                        mImgPathList.add(file.getPath());
                        Log.d(TAG, "压缩完图片地址：" + file.getPath() + "/" + file.getName());
                        isLoadFinished(ImgPathList, runnable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d(TAG, "部分图片压缩出错" + e.getMessage());
                        isLoadFinished(ImgPathList, runnable);
                    }
                }).launch();
    }

    /**
     * The finishing steps run once, on the callback that brings the count up to the batch size,
     * for example the third of three.
     */
    private void isLoadFinished(ArrayList<String> ImgPathList, Runnable runnable) {
        currentCompressNum++;
        if (currentCompressNum == ImgPathList.size()) {
            mImgPathList.add("");    //末尾空项显示添加按钮
            // The refresh comes after the add entry is in, and the callback comes after the
            // refresh, so the callback sees the final list.
            notifyDataSetChanged();
            runnable.run();
        }
    }

    private String getCompressPath() {
        // Compressed files go to the external cache directory, which is created here if absent.
        File cache = mContext.getExternalCacheDir();
        if (!cache.exists())
            cache.mkdir();
        return cache.getPath();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_writer_img, parent, false);
            // Each tile is a fixed 200 pixels high.
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        }
        ImageView iv = ViewHolder.get(convertView, R.id.iv_img);
        // The empty path is the trailing add entry, which shows the add icon instead of an image.
        if (TextUtils.isEmpty(getItem(position))) {
            iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_add));
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity, so the adapter must be built with one.
                    RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
                    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                // mContext must be an Activity. The picked photos come back to
                                // that Activity with request code REQUEST_CODE_PHOTO.
                                ARouter.getInstance().build("/common/photoList").navigation((Activity) mContext, WriteSchoolmateActivity.REQUEST_CODE_PHOTO);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }
            });
        } else {
            Log.d(TAG, "开始加载图片：" + getItem(position));
            // A recycled view may have been the add tile, so its click listener is removed before
            // a photo is shown.
            iv.setOnClickListener(null);
            // The file is decoded from disk each time the tile is bound.
            iv.setImageBitmap(BitmapFactory.decodeFile(getItem(position)));
        }
        return convertView;
    }
}
