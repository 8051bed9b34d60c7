// Stand-in for MPAndroidChart's LineDataSet, written from this app's callers.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A line through its entries, with a circle on each.
 */
public class LineDataSet extends DataSet<Entry> {

    public enum Mode { CUBIC_BEZIER }

    private float mLineWidth = 1f;
    private int mCircleColor;
    private float mCircleRadius = 4f;
    private Mode mMode;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
        mCircleColor = getColor();
    }

    /**
     * In dp.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    /**
     * In dp.
     */
    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    /**
     * The area under the line is not filled, so the fill colour is not kept.
     */
    public void setFillColor(int color) {
    }

    /**
     * CUBIC_BEZIER draws a smooth curve; without it the points are joined by straight lines.
     */
    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }
}
