// Stand-in for MPAndroidChart's XAxis, written from this app's callers.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis, drawn along the bottom of the plot.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
