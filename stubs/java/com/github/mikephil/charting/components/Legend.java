// Stand-in for MPAndroidChart's Legend, written from this app's callers.
package com.github.mikephil.charting.components;

/**
 * The chart always draws its legend below the plot, centred and wrapped onto as many rows as
 * needed, so these setters only style and keep nothing.
 */
public class Legend {

    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { CENTER }

    public enum LegendOrientation { HORIZONTAL }

    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean drawInside) {
    }
}
