/*
 * Charts a school's past admission scores and shows the selected province, type and subject.
 * initView triggers the presenter's request, and when the response arrives setSchoolEnroll fills
 * the three labels, rebuilds the axis and point lists from the enrollment records and hands them
 * to setLine, which draws a single cubic line. The two lists are fields reused across calls, so
 * each response replaces the previous chart rather than adding to it.
 */
package com.dranefen.android.ui.school.fragment.enroll;

import android.widget.TextView;

import butterknife.BindView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.entity.SchoolEnroll;
import com.dranefen.android.ui.school.entity.response.GetSchoolEnrollResponse;
import com.dranefen.android.ui.school.fragment.ISchoolDetail;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class EnrollFragment extends BaseFragment<EnrollContract.Presenter> implements EnrollContract.View, ISchoolDetail {

    @BindView(R.id.chart)
    LineChartView       mLineChartView;
    @BindView(R.id.tv_province)
    TextView            mEnrollProvinceTv;
    @BindView(R.id.tv_enroll_type)
    TextView            mEnrollTypeTv;
    @BindView(R.id.tv_enroll_subject)
    TextView            mEnrollSubjectTv;

    /**
     * Point i on the x axis carries the label of record i, so these two lists always hold the same
     * number of entries in the same order.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    private List<PointValue> mPointValues = new ArrayList<>();

    @Override
    protected BasePresenter getPresenter() {
        return new EnrollPresenter();
    }

    @Override
    protected void initView() {
        mPresenter.getSchoolEnroll();
    }

    /**
     * Builds a fresh LineChartData from the current field lists on every call. The x axis shows
     * each record's label at its index, while the y axis has no explicit values and is left to the
     * chart library.
     */
    private void setLine(){
        Line line = new Line(mPointValues).setColor(getResources().getColor(R.color.blue)).setCubic(true);
        List<Line> lines = new ArrayList<>();
        lines.add(line);

        LineChartData data = new LineChartData();
        Axis axisX = new Axis();
        axisX.setValues(mAxisXValues);
        Axis axisY = new Axis();
        axisX.setName("年");
        axisY.setName("分数");

        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        data.setLines(lines);

        mLineChartView.setLineChartData(data);
    }

    @Override
    public void setSchoolEnroll(GetSchoolEnrollResponse.ResponseBody enroll) {
        // A null body leaves the previous labels and chart in place.
        if (enroll == null){
            return;
        }
        // Each selection position must be a valid index into its own list, or get throws
        // IndexOutOfBoundsException.
        mEnrollProvinceTv.setText(enroll.schoolEnrollCity.get(enroll.enrollCitySelectPosition));
        mEnrollTypeTv.setText(enroll.schoolEnrollType.get(enroll.enrollTypeSelectPosition));
        mEnrollSubjectTv.setText(enroll.schoolEnrollSubject.get(enroll.enrollSubjectSelectPosition));
        // Cleared first so that a later response does not append to the points of an earlier one.
        mAxisXValues.clear();
        mPointValues.clear();
        for (int i = 0 ; i < enroll.schoolEnrolls.size() ; i++){
            SchoolEnroll schoolEnroll = enroll.schoolEnrolls.get(i);
            mAxisXValues.add(new AxisValue(i).setLabel(schoolEnroll.enrollTime));
            // The score is truncated to an int, so 612.8 plots as 612. The x value is the record
            // index, so points follow list order, not the value of enrollTime.
            mPointValues.add(new PointValue(i, schoolEnroll.enrollSubjectArtsFraction.intValue()));
        }
        setLine();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_detail_enroll_fragment;
    }

    @Override
    public String getTabName() {
        return TYPE_SCHOOL_ENROLL;
    }
}
