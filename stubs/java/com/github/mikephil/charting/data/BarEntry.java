// Stand-in for MPAndroidChart's BarEntry, written from this app's callers.
package com.github.mikephil.charting.data;

/**
 * A stacked bar: its y is the sum of its segments.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
    }

    private static float sum(float[] vals) {
        float sum = 0;
        for (float val : vals) {
            sum += val;
        }
        return sum;
    }
}
