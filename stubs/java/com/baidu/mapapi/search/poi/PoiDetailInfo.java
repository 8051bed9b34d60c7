// Stand-in for the Baidu map SDK's place detail.
package com.baidu.mapapi.search.poi;

public class PoiDetailInfo {
    private final String mUid;

    PoiDetailInfo(String uid) {
        mUid = uid;
    }

    public String getUid() {
        return mUid;
    }
}
