// Stand-in for MPAndroidChart's BarDataSet, written from this app's callers.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A set of stacked bars. The chart draws only line data, so bars are held, not drawn.
 */
public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /**
     * Names of the stack segments; bars are not drawn, so they are not kept.
     */
    public void setStackLabels(String[] labels) {
    }
}
