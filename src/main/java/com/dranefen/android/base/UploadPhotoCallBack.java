package com.dranefen.android.base;

/**
 * @Description: 上传图片到oss的返回接口
 */
public interface UploadPhotoCallBack {
    /**
     * 上传图片OK
     */
    void onSuccess(String fileName);

    /**
     * 上传图片失败
     */
    void onFailure();
}
