/*
 * Keeps the single Application instance in a static field and, at process start, sets up the
 * router and swipe-back libraries. It also holds the panorama manager field and a listener whose
 * only job is to log the panorama permission result.
 */
package com.dranefen.android;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

public class DraneFenApplication extends Application {
    private static final String TAG = DraneFenApplication.class.getName();
    /**
     * Set in onCreate, so getApplication returns null until the process has created the
     * Application.
     */
    private static DraneFenApplication sApplication;

    /**
     * 全景图管理，由学校详情页创建
     */
    public BMapManager mBMapManager;

    public static Application getApplication() {
        return sApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        // Router setup must come first, because BaseActivity calls the router's inject on every
        // screen it creates.
        ARouter.init(this);
        BGASwipeBackHelper.init(this, null);
    }

    /**
     * 全景图授权结果
     */
    public static class MyGeneralListener implements MKGeneralListener {
        @Override
        public void onGetPermissionState(int iError) {
            // The code is only logged here; nothing else reacts to a failed grant.
            Log.d(TAG, "onGetPermissionState " + iError);
        }
    }
}
