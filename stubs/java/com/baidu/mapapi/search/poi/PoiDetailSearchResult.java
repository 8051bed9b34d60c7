// Stand-in for the Baidu map SDK's place detail result (no detail search is made here).
package com.baidu.mapapi.search.poi;

import java.util.List;

public class PoiDetailSearchResult {
    private final List<PoiDetailInfo> mPoiDetailInfoList;

    PoiDetailSearchResult(List<PoiDetailInfo> poiDetailInfoList) {
        mPoiDetailInfoList = poiDetailInfoList;
    }

    public List<PoiDetailInfo> getPoiDetailInfoList() {
        return mPoiDetailInfoList;
    }
}
