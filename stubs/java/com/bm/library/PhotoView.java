// Stand-in for PhotoView (com.bm.library), written from this app's callers.
package com.bm.library;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * An ImageView that, once enabled, zooms on a double tap (up to the max scale, then back) and
 * still reports single taps as clicks.
 */
public class PhotoView extends AppCompatImageView {

    private static final float DOUBLE_TAP_SCALE = 2f;

    private boolean mEnabled;
    private float mMaxScale = DOUBLE_TAP_SCALE;
    private final GestureDetector mDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScaleX() > 1f ? 1f : Math.min(DOUBLE_TAP_SCALE, mMaxScale);
                setPivotX(e.getX());
                setPivotY(e.getY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    /**
     * Turns zooming on.
     */
    public void enable() {
        mEnabled = true;
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mEnabled) {
            return mDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
