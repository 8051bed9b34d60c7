// Stand-in for the Baidu panorama SDK's engine: needs no key check here, so it reports the permission granted.
package com.baidu.lbsapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BMapManager {

    public BMapManager(Context context) {
    }

    /**
     * Reports state 0 (no error) on the main thread.
     */
    public boolean init(final MKGeneralListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetPermissionState(0));
        return true;
    }
}
