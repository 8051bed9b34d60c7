package com.dranefen.android;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The tests' geocoder: gives the city a test puts for the device's place, and none otherwise (as
 * Robolectric's own does). Named in robolectric.properties, so no test needs a sandbox of its own.
 */
@Implements(Geocoder.class)
public class ShadowPlaceGeocoder {
    /** The city of the device's place, or null. */
    public static String city;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        if (city == null) {
            return Collections.emptyList();
        }
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        return Collections.singletonList(address);
    }
}
