// Stand-in for the Baidu map SDK's place found by a search.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String city;
    public String uid;
    /**
     * Set when the place has a street view.
     */
    public String street_id;
}
