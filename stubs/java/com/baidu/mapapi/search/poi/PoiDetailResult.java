// Stand-in for the Baidu map SDK's older place detail result (no detail search is made here).
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
