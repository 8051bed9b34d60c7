// Stand-in for MPAndroidChart's CombinedChart, written from this app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A chart view that holds its data and draws it plainly: the line sets against the left axis,
 * x labels along the bottom, y labels on the left, and a legend below. A tap selects the nearest
 * point and reports it to the listener.
 */
public class CombinedChart extends View {

    public enum DrawOrder { BAR, BUBBLE, CANDLE, LINE, SCATTER }

    /**
     * The description is never drawn, whereas MPAndroidChart draws its description text in a
     * corner by default.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * The right axis is kept only for callers and never drawn, whereas MPAndroidChart draws it by
     * default.
     */
    private final YAxis mAxisRight = new YAxis();
    private CombinedData mData;
    private OnChartValueSelectedListener mListener;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    // The plot area and value ranges of the last draw, used to place taps.
    private float mLeft, mTop, mRight, mBottom, mXMin, mXMax, mYMin, mYMax;

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(Color.DKGRAY);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setData(CombinedData data) {
        mData = data;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Only line data is drawn, so there is no order to keep.
     */
    public void setDrawOrder(DrawOrder[] order) {
    }

    /**
     * No grid background is drawn.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * Bars are not drawn.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    /**
     * Bars are not drawn.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    private List<LineDataSet> sets() {
        return mData.getLineData().getDataSets();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, unlike MPAndroidChart, which shows its no-data text.
        if (mData == null || mData.getLineData() == null) {
            return;
        }
        float lineHeight = mTextPaint.getFontSpacing();
        float pad = 8 * mDensity;
        float box = 8 * mDensity;
        float legendTop = measurePlot();

        // Axis lines.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(Color.GRAY);
        canvas.drawLine(mLeft, mTop, mLeft, mBottom, mPaint);
        canvas.drawLine(mLeft, mBottom, mRight, mBottom, mPaint);

        // Y labels at five even steps, x labels at each granularity step.
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        // There are always five y labels, whereas MPAndroidChart's y axis defaults to six and
        // picks rounded steps.
        for (int i = 0; i <= 4; i++) {
            float py = mBottom - (mBottom - mTop) * i / 4;
            canvas.drawText(yLabel(i), mLeft - pad / 2, py + mTextPaint.getTextSize() / 3, mTextPaint);
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float step = Math.max(mXAxis.getGranularity(), (mXMax - mXMin) / 100);
        for (float v = (float) Math.ceil(mXMin / step) * step; v <= mXMax; v += step) {
            String label = mXAxis.getValueFormatter().getFormattedValue(v);
            if (!label.isEmpty()) {
                canvas.drawText(label, px(v), mBottom + lineHeight, mTextPaint);
            }
        }

        // Lines, circles and values.
        for (LineDataSet set : sets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float ex = px(entries.get(i).getX());
                float ey = py(entries.get(i).getY());
                if (i == 0) {
                    path.moveTo(ex, ey);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float prevX = px(entries.get(i - 1).getX());
                    float prevY = py(entries.get(i - 1).getY());
                    float midX = (prevX + ex) / 2;
                    path.cubicTo(midX, prevY, midX, ey, ex, ey);
                } else {
                    path.lineTo(ex, ey);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
            for (Entry entry : entries) {
                float ex = px(entry.getX());
                float ey = py(entry.getY());
                canvas.drawCircle(ex, ey, set.getCircleRadius() * mDensity, mPaint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(formatValue(entry.getY()), ex, ey - set.getCircleRadius() * mDensity - pad / 2, mTextPaint);
                }
            }
        }
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);

        // Legend.
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        float x = pad;
        float rowTop = legendTop;
        for (LineDataSet set : sets()) {
            float itemWidth = box + pad / 2 + mTextPaint.measureText(set.getLabel()) + pad * 1.5f;
            if (x + itemWidth > getWidth() - pad && x > pad) {
                x = pad;
                rowTop += lineHeight;
            }
            mPaint.setColor(set.getColor());
            float boxTop = rowTop + (lineHeight - box) / 2;
            canvas.drawRect(x, boxTop, x + box, boxTop + box, mPaint);
            canvas.drawText(set.getLabel(), x + box + pad / 2, rowTop + lineHeight * 0.75f, mTextPaint);
            x += itemWidth;
        }
    }

    /**
     * Works out the value ranges and the plot area for the current size and data, and returns the
     * top of the legend rows under the plot.
     */
    private float measurePlot() {
        computeRanges();
        float lineHeight = mTextPaint.getFontSpacing();
        float pad = 8 * mDensity;
        float box = 8 * mDensity;
        float x = pad;
        int rows = 1;
        for (LineDataSet set : sets()) {
            float itemWidth = box + pad / 2 + mTextPaint.measureText(set.getLabel()) + pad * 1.5f;
            if (x + itemWidth > getWidth() - pad && x > pad) {
                x = pad;
                rows++;
            }
            x += itemWidth;
        }
        float legendTop = getHeight() - rows * lineHeight - pad / 2;
        float yLabelWidth = 0;
        for (int i = 0; i <= 4; i++) {
            yLabelWidth = Math.max(yLabelWidth, mTextPaint.measureText(yLabel(i)));
        }
        mLeft = pad + yLabelWidth + pad / 2;
        mTop = lineHeight + pad;
        mRight = getWidth() - 2 * pad;
        mBottom = legendTop - lineHeight - pad;
        return legendTop;
    }

    /**
     * Axis ends: the values set on the axes, else the data's extent.
     */
    private void computeRanges() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : sets()) {
            for (Entry entry : set.getEntries()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        mXMin = mXAxis.getAxisMinimum() != null ? mXAxis.getAxisMinimum() : xMin;
        mXMax = mXAxis.getAxisMaximum() != null ? mXAxis.getAxisMaximum() : xMax;
        // The y range is the data's exact extent, whereas MPAndroidChart's y axis adds ten percent
        // of space above and below by default.
        mYMin = mAxisLeft.getAxisMinimum() != null ? mAxisLeft.getAxisMinimum() : yMin;
        mYMax = mAxisLeft.getAxisMaximum() != null ? mAxisLeft.getAxisMaximum() : yMax;
        // No points, or all on one value: give the axis a unit span.
        if (!(mXMax > mXMin)) {
            mXMin = xMin == Float.MAX_VALUE ? 0 : mXMin;
            mXMax = mXMin + 1;
        }
        if (!(mYMax > mYMin)) {
            mYMin = yMin == Float.MAX_VALUE ? 0 : mYMin;
            mYMax = mYMin + 1;
        }
    }

    private String yLabel(int step) {
        return mAxisLeft.getValueFormatter().getFormattedValue(mYMin + (mYMax - mYMin) * step / 4);
    }

    private static String formatValue(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    private float px(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private float py(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap is handled, whereas the library's chart also drags and pinch-zooms by
        // default.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            selectNearest(event.getX(), event.getY());
        }
        return true;
    }

    /**
     * Reports the point drawn nearest to (x, y), or nothing when there are no points.
     */
    private void selectNearest(float x, float y) {
        if (mListener == null) {
            return;
        }
        Entry nearest = null;
        double best = Double.MAX_VALUE;
        if (mData != null && mData.getLineData() != null) {
            measurePlot();
            for (int s = 0; s < sets().size(); s++) {
                for (Entry entry : sets().get(s).getEntries()) {
                    double distance = Math.hypot(px(entry.getX()) - x, py(entry.getY()) - y);
                    // The nearest point wins at any distance, whereas MPAndroidChart selects
                    // nothing beyond its maximum highlight distance.
                    if (distance < best) {
                        best = distance;
                        nearest = entry;
                    }
                }
            }
        }
        if (nearest == null) {
            mListener.onNothingSelected();
        } else {
            mListener.onValueSelected(nearest, new Highlight());
        }
    }
}
