// Stand-in for MPAndroidChart's Entry, written from this app's callers.
package com.github.mikephil.charting.data;

/**
 * One point: x and y.
 */
public class Entry {
    private float mX;
    private final float mY;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public void setX(float x) {
        mX = x;
    }

    public float getY() {
        return mY;
    }
}
