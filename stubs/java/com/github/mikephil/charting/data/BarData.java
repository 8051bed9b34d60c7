// Stand-in for MPAndroidChart's BarData, written from this app's callers.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * Bar sets shown side by side.
 */
public class BarData {
    private final List<BarDataSet> mDataSets;
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    /**
     * In x-axis units.
     */
    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    /**
     * Places the i-th entries of all sets side by side as group i: groups start at fromX, bars in a
     * group are barSpace apart and groups groupSpace apart. Each entry's x becomes its bar's centre.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
        for (int s = 0; s < mDataSets.size(); s++) {
            List<BarEntry> entries = mDataSets.get(s).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).setX(fromX + i * groupWidth + groupSpace / 2
                        + s * (mBarWidth + barSpace) + barSpace / 2 + mBarWidth / 2);
            }
        }
    }
}
