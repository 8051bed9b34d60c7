/*
 * Tests of the admission-analysis chart, reached through the "录取分析 >" link on the detail page:
 * tapping a year's point, picking a province, and the feedback link. openChart waits for 610分 so
 * the chart's data is loaded. tapYear reads the chart's private data and its value-to-pixel
 * methods by reflection, then sends an ACTION_UP at the spot where the year's point is drawn.
 */
package com.dranefen.android.ui.school.enrollment;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dranefen.android.R;
import com.dranefen.android.ui.account.FeedbackActivity;
import com.dranefen.android.ui.school.SchoolDetailActivity;
import com.dranefen.android.ui.school.SchoolTest;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;

import java.lang.reflect.Method;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class EnrollmentDetailActivityTest extends SchoolTest {

    private EnrollmentDetailActivity openChart() {
        SchoolDetailActivity detail = openDetail("1001");
        tap(detail, "录取分析 >");
        EnrollmentDetailActivity chart = next(EnrollmentDetailActivity.class);
        shows(chart, "610分");
        return chart;
    }

    /** A tap on the chart where the point of the year (x 3, 6, 9, 12 for 2016 to 2019) is drawn. */
    private static void tapYear(CombinedChart chart, float x) throws Exception {
        // The chart's private mData field holds its combined data, and the first line set provides
        // the points.
        java.lang.reflect.Field data = CombinedChart.class.getDeclaredField("mData");
        data.setAccessible(true);
        LineDataSet set = ((com.github.mikephil.charting.data.CombinedData) data.get(chart)).getLineData().getDataSets().get(0);
        Entry point = null;
        // The last entry whose x matches wins. If none matches, point stays null and reading its y
        // throws.
        for (Entry e : set.getEntries()) if (e.getX() == x) point = e;
        Method px = CombinedChart.class.getDeclaredMethod("px", float.class);
        Method py = CombinedChart.class.getDeclaredMethod("py", float.class);
        Method measure = CombinedChart.class.getDeclaredMethod("measurePlot");
        // measurePlot is invoked before px and py convert the point's x and y to pixel
        // coordinates.
        measure.setAccessible(true);
        measure.invoke(chart);
        px.setAccessible(true);
        py.setAccessible(true);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_UP with equal down and event times is what tapping the point sends.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                (float) px.invoke(chart, x), (float) py.invoke(chart, point.getY()), 0));
    }

    @Test
    public void aYearOnTheChartShowsThatYearsScoresPerType() throws Exception {
        EnrollmentDetailActivity chart = openChart();
        assertTrue(texts(chart), texts(chart).contains("中原理工大学录取分析 | 历年分数线走势 | 河南 | 理科 | 省控线 | 最高分 | 平均分 | 最低分 | 最低位次 | 502分 | 640分 | 598分 | 580分 | 28000"));
        // An x of 9 is the 2018 point. Its scores, 632分 and 602分, replace those of the default
        // year, so 640分 disappears.
        tapYear(chart.findViewById(R.id.chart1), 9);
        shows(chart, "632分");
        shows(chart, "602分");
        assertNull(withText(chart.getWindow().getDecorView(), "640分"));
    }

    @Test
    public void theProvincePickerShowsThatProvincesScores() {
        EnrollmentDetailActivity chart = openChart();
        chart.findViewById(R.id.tv_school_lqfs_f1).performClick();
        pickInPopup("北京");
        // Picking Beijing swaps Henan's 610分 for 612分.
        shows(chart, "612分");
        assertNull(withText(chart.getWindow().getDecorView(), "610分"));
    }

    @Test
    public void theFeedbackLinkOpensFeedback() {
        tap(openChart(), "数据有误？去反馈");
        next(FeedbackActivity.class);
    }
}
