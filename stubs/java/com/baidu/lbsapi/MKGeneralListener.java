// Stand-in for the Baidu panorama SDK's engine state listener.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int iError);
}
