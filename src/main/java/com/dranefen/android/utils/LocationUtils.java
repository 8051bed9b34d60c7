/*
 * Gets a single location fix from the AMap SDK through a lazily built singleton. getLocation marks
 * the privacy notice as shown and agreed, then builds a client in one-shot mode. It wraps the
 * caller's listener so that the client is destroyed right after the first result is handed on.
 */
package com.dranefen.android.utils;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位
 */
public class LocationUtils {
    private static LocationUtils sInstance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized LocationUtils getInstance() {
        if (sInstance == null) {
            sInstance = new LocationUtils();
        }
        return sInstance;
    }

    /**
     * 定位一次，结果交给listener后释放定位客户端
     */
    public void getLocation(Activity activity, final AMapLocationListener listener) {
        AMapLocationClient.updatePrivacyShow(activity, true, true);
        AMapLocationClient.updatePrivacyAgree(activity, true);
        try {
            final AMapLocationClient client = new AMapLocationClient(activity.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            client.setLocationOption(option);
            client.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    listener.onLocationChanged(aMapLocation);
                    // The client is released after the caller's listener returns; each getLocation
                    // call makes its own client.
                    client.onDestroy();
                }
            });
            client.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
