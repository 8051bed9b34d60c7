// Stand-in for MPAndroidChart's Description, written from this app's callers.
package com.github.mikephil.charting.components;

/**
 * The chart's description text. This chart draws no description, so the switch keeps nothing.
 */
public class Description {

    public void setEnabled(boolean enabled) {
    }
}
