// Stand-in for MPAndroidChart's AxisBase, written from this app's callers.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis: its fixed ends (null follows the data), label step and label formatter. The chart
 * draws no grid lines, so the grid, axis-line and label switches only style.
 */
public class AxisBase {

    Float mMinimum;
    Float mMaximum;
    float mGranularity = 1f;
    ValueFormatter mFormatter = new ValueFormatter() {
    };

    public void setAxisMinimum(float min) {
        mMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mMaximum = max;
    }

    public Float getAxisMinimum() {
        return mMinimum;
    }

    public Float getAxisMaximum() {
        return mMaximum;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }
}
