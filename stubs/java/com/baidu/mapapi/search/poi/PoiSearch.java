// Stand-in for the Baidu map SDK's place search: with no map data here, it answers with the one place the request names.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

public class PoiSearch {
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /**
     * Answers on the main thread with a place named by the keyword in the city. Its uid and
     * street id are made from the city and keyword, so the same request always finds the same
     * place, and the place has a street view.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        PoiInfo poi = new PoiInfo();
        poi.name = option.mKeyword;
        poi.city = option.mCity;
        poi.uid = UUID.nameUUIDFromBytes((option.mCity + "|" + option.mKeyword).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        poi.street_id = poi.uid;
        final PoiResult result = new PoiResult(Collections.singletonList(poi));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onGetPoiResult(result);
            }
        });
        return true;
    }

    /**
     * Drops the listener, so a search still on its way is not delivered.
     */
    public void destroy() {
        mListener = null;
    }
}
