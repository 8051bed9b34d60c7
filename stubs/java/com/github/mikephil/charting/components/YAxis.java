// Stand-in for MPAndroidChart's YAxis, written from this app's callers.
package com.github.mikephil.charting.components;

/**
 * A vertical axis. The chart draws the left one; every data set is plotted against it.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT }
}
