// Stand-in for the AMap 3D map SDK's marker image factory.
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptorFactory {
    /**
     * The marker is drawn by the view itself rather than by a picture of it.
     */
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(view);
    }
}
