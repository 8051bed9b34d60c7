// Stand-in for AMap location's client options, written from this app's callers.
package com.amap.api.location;

/**
 * The stand-in client always answers once, so there is nothing to keep.
 */
public class AMapLocationClientOption {

    public void setOnceLocation(boolean onceLocation) {
    }
}
