// Stand-in for the AMap 3D map SDK's marker: drawn by its icon view on the map.
package com.amap.api.maps.model;

import android.view.View;

public class Marker {
    private final LatLng mPosition;
    private final View mView;
    private Object mObject;

    public Marker(MarkerOptions options) {
        mPosition = options.mPosition;
        mView = options.mIcon.mView;
        mView.setContentDescription(options.mTitle);
    }

    /**
     * The view the map shows for this marker.
     */
    public View getView() {
        return mView;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public Object getObject() {
        return mObject;
    }

    public void setObject(Object object) {
        mObject = object;
    }
}
