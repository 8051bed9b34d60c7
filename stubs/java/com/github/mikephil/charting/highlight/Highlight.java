// Stand-in for MPAndroidChart's Highlight, written from this app's callers.
package com.github.mikephil.charting.highlight;

/**
 * A selected point; the app reads the point from its Entry, so nothing more is held here.
 */
public class Highlight {
}
