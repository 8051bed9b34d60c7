// Stand-in for the AMap 3D map SDK's map: holds the markers of its MapView and the box the camera shows.
package com.amap.api.maps;

import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView mMapView;
    private final List<Marker> mMarkers = new ArrayList<>();
    private OnMarkerClickListener mMarkerClickListener;
    private CameraUpdate mCamera;

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    /**
     * Puts the marker's view on the map; a tap on it goes to the marker click listener.
     */
    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(options);
        mMarkers.add(marker);
        marker.getView().setOnClickListener(v -> {
            if (mMarkerClickListener != null) {
                mMarkerClickListener.onMarkerClick(marker);
            }
        });
        mMapView.addView(marker.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public void clear() {
        for (Marker marker : mMarkers) {
            mMapView.removeView(marker.getView());
        }
        mMarkers.clear();
    }

    /**
     * Moves at once: the markers are placed again for the new box.
     */
    public void animateCamera(CameraUpdate update) {
        mCamera = update;
        mMapView.requestLayout();
    }

    /**
     * Places each marker's view with its bottom centre on its position, within the camera box
     * inset by its padding (north up). Markers with no position, or with no camera yet, stay
     * where the frame put them.
     */
    void placeMarkers(int width, int height) {
        if (mCamera == null || mCamera.mBounds.southwest == null) {
            return;
        }
        LatLngBounds bounds = mCamera.mBounds;
        int padding = mCamera.mPadding;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        for (Marker marker : mMarkers) {
            LatLng position = marker.getPosition();
            if (position == null) {
                continue;
            }
            double fx = lngSpan == 0 ? 0.5 : (position.longitude - bounds.southwest.longitude) / lngSpan;
            double fy = latSpan == 0 ? 0.5 : (bounds.northeast.latitude - position.latitude) / latSpan;
            int x = padding + (int) (fx * (width - 2 * padding));
            int y = padding + (int) (fy * (height - 2 * padding));
            View view = marker.getView();
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            view.layout(x - w / 2, y - h, x - w / 2 + w, y);
        }
    }
}
