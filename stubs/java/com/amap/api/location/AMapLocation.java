// Stand-in for AMap location's result, written from this app's callers.
package com.amap.api.location;

import android.location.Location;

import com.google.gson.Gson;

/**
 * A position with its city, or an error code (0 when positioned) and no city.
 */
public class AMapLocation {
    private double latitude;
    private double longitude;
    private String city;
    private int errorCode;

    public AMapLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    AMapLocation(int errorCode) {
        this.errorCode = errorCode;
    }

    void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    /** As JSON, which the app saves and reads back by class. */
    public String toStr() {
        return new Gson().toJson(this);
    }
}
