// Stand-in for the AMap 3D map SDK's marker image: here it keeps the view the image is made from.
package com.amap.api.maps.model;

import android.view.View;

public class BitmapDescriptor {
    final View mView;

    BitmapDescriptor(View view) {
        mView = view;
    }
}
