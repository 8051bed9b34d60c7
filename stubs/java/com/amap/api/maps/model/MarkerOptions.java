// Stand-in for the AMap 3D map SDK's marker settings.
package com.amap.api.maps.model;

/**
 * Markers here are neither dragged, tilted nor given an info window, so those settings are taken
 * and not kept.
 */
public class MarkerOptions {
    LatLng mPosition;
    String mTitle;
    BitmapDescriptor mIcon;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }
}
