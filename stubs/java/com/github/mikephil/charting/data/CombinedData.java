// Stand-in for MPAndroidChart's CombinedData, written from this app's callers.
package com.github.mikephil.charting.data;

/**
 * What a CombinedChart shows: its line data.
 */
public class CombinedData {
    private LineData mLineData;

    public void setData(LineData data) {
        mLineData = data;
    }

    public LineData getLineData() {
        return mLineData;
    }
}
