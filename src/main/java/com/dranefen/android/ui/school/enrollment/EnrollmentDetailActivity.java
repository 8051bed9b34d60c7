/*
 * Shows a school's admission scores for one province as a line chart over four years, plus a list
 * of score records grouped by type. initView styles the chart and then asks the presenter to load
 * data for schoolId. The presenter answers through setLQFS, which takes the first record's
 * province and calls setScoreData; that method rebuilds the chart from getSkLine and fills the
 * list for 2019. Tapping a chart point at x 3, 6, 9 or 12 reloads the list for 2016 to 2019, and
 * the province dropdown reruns setScoreData for the chosen province. The text of mFilterTv1
 * doubles as the current province, which chart taps read back, and all drawing reads the
 * presenter's mSchoolLQFSResponse.
 */
package com.dranefen.android.ui.school.enrollment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.zhouwei.library.CustomPopWindow;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.adapter.EnrollmentTypeContentAdapter;
import com.dranefen.android.ui.school.adapter.SchoolLQFSSelectViewBinder;
import com.dranefen.android.ui.school.entity.EnrollmentType;
import com.dranefen.android.ui.school.entity.SchoolDetail;
import com.dranefen.android.ui.school.entity.response.SchoolLQFSDTO;
import com.dranefen.android.ui.school.entity.response.SchoolLQFSResponse;
import com.dranefen.android.utils.AndroidUtils;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.UIUtil;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 录取分数线
 */
@Route(path = "/school/lqfsDetail")
public class EnrollmentDetailActivity extends BaseActivity<EnrollmentDetailPresenter> implements EnrollmentDetailContract.View {

    /**
     * Views bound by ButterKnife; initChart sets the height of mTopAllLl to the window width so
     * the chart area is square.
     */
    @BindView(R.id.chart1)
    CombinedChart mCombinedChart;
    @BindView(R.id.tv_school_lqfs_f1)
    TextView mFilterTv1;
    @BindView(R.id.ll_top_all)
    LinearLayout mTopAllLl;
    @BindView(R.id.rv_list)
    RecyclerView mListRv;
    /**
     * Written directly by the injector from the extra "schoolId"; initView passes it to the
     * presenter's getSchoolLQFS and never reads it from the extras itself.
     */
    @Autowired
    public String schoolId;
    /**
     * The injector parses it from a string extra; initView then replaces it with the Serializable
     * extra under the same key whenever extras exist, and uses its schoolName for the title.
     */
    @Autowired
    public SchoolDetail schoolDetail;
    /**
     * Year labels that getSkLine and getFsBar each reset to 2016 through 2019, in that order; the
     * index fixes each year's x position as 3 * (index + 1).
     */
    private ArrayList<String> mYears = new ArrayList<>();
    /**
     * Type labels used only by getFsBar, which resets them to three types; getSkLine takes its
     * types from the response instead.
     */
    private ArrayList<String> mTypes = new ArrayList<>();
    /**
     * Kept so the item click can dismiss the popup; it is assigned after handleListView runs, but
     * before the popup is shown, so any click finds it set.
     */
    CustomPopWindow mListPopWindow;
    /**
     * Created on the first setListData call and then reused, so the RecyclerView gets its adapter
     * and layout manager only once.
     */
    MultiTypeAdapter mListAdapter;

    @OnClick(R.id.tv_school_lqfs_f1)
    void showFilter() {
        // Without a loaded response there is nothing to choose from, so the click does nothing.
        if (mPresenter.mSchoolLQFSResponse != null) {
            ArrayList<String> provinces = mPresenter.mSchoolLQFSResponse.getProvinces();
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
            handleListView(contentView, provinces, new SchoolLQFSSelectViewBinder.OnClickListener() {
                @Override
                public void onClick(String province) {
                    mListPopWindow.dissmiss();
                    setScoreData(province);
                }
            });
            // Five or more provinces cap the popup height at 220dp so its list scrolls; fewer let
            // it wrap its content. It opens 20px below mFilterTv1.
            mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(ViewGroup.LayoutParams.WRAP_CONTENT,
                            provinces.size() >= 5 ? UIUtil.dip2px(mContext, 220) : ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create()
                    .showAsDropDown(mFilterTv1, 0, 20);
        }
    }

    @OnClick(R.id.tv_feedback)
    void feedback() {
        JumpUrlUtils.createJump("/account/feedback").start();
    }

    /**
     * Builds a new CombinedData each time, so no line from the previous province survives. The
     * province is written to mFilterTv1 for later chart taps, and the list resets to 2019, the
     * last year on the chart.
     */
    private void setScoreData(String province) {
        if (mPresenter.mSchoolLQFSResponse != null) {
            // 创建一个数据源对象用来装载数据
            CombinedData data = new CombinedData();

            // 显示选取的省份
            mFilterTv1.setText(province);
            // Only line data is set, so the bar part of the combined chart stays empty here.
            data.setData(getSkLine(mPresenter.mSchoolLQFSResponse, province));
            // 为图表设置数据
            mCombinedChart.setData(data);
            // 刷新使其生效
            mCombinedChart.invalidate();

            // 设置默认列表数据
            setListData(province, "2019");
        }
    }

    /**
     * Makes one EnrollmentType per entry of the response's types, each holding the records getList
     * returns for that province, year and type, and swaps them into the list. It reads
     * mSchoolLQFSResponse without a null check, so it must only run once a response is loaded.
     * This holds for setScoreData, which checks first, and for chart taps, which need drawn data.
     */
    private void setListData(String province, String year) {
        ArrayList<EnrollmentType> listAdapters = new ArrayList<>();
        for (String mType : mPresenter.mSchoolLQFSResponse.types) {
            EnrollmentType enrollmentType = new EnrollmentType();
            enrollmentType.type = mType;
            enrollmentType.schoolLQFSDTOS = mPresenter.mSchoolLQFSResponse.getList(province, year, mType);
            listAdapters.add(enrollmentType);
        }

        if (mListAdapter == null) {
            mListAdapter = new MultiTypeAdapter();
            // The row click callback is empty, so tapping a list row has no effect.
            mListAdapter.register(EnrollmentType.class, new EnrollmentTypeContentAdapter(new EnrollmentTypeContentAdapter.OnClickListener() {
                @Override
                public void onClick(String stream) {
                }
            }));
            mListRv.setAdapter(mListAdapter);
            mListRv.setLayoutManager(new LinearLayoutManager(mContext));
        }
        // The whole list is replaced and notifyDataSetChanged redraws every row.
        mListAdapter.setItems(listAdapters);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the popup's RecyclerView with one vertical row per string, each bound by
     * SchoolLQFSSelectViewBinder with the given click callback. A new adapter is made on each call
     * because each opening inflates a new content view.
     */
    private void handleListView(View pop, ArrayList<String> lists, SchoolLQFSSelectViewBinder.OnClickListener onClickListener) {
        RecyclerView recyclerView = pop.findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(String.class, new SchoolLQFSSelectViewBinder(onClickListener));
        multiTypeAdapter.setItems(lists);
        recyclerView.setAdapter(multiTypeAdapter);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter getPresenter() {
        return new EnrollmentDetailPresenter();
    }

    @Override
    protected void initView() {
        // 校园详情bundle传过来的参数
        if (getIntent().getExtras() != null) {
            // This replaces any injected schoolDetail; if the extra is absent the result is null
            // and the title is left as it was.
            schoolDetail = (SchoolDetail) getIntent().getExtras().getSerializable("schoolDetail");
            if (schoolDetail != null) {
                setTitle(String.format("%s录取分析", schoolDetail.schoolName));
            }
        }
        // 初始化图表
        initChart();
        mPresenter.getSchoolLQFS(schoolId);
    }

    private void initChart() {
        // 设置统计表固定高度，跟宽度一样
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTopAllLl.getLayoutParams();
        // When the container has no layout params, its height is left as laid out.
        if (layoutParams != null) {
            layoutParams.height = AndroidUtils.getWindowSize(mContext).widthPixels;
        }

        // 不显示统计图的描述信息
        mCombinedChart.getDescription().setEnabled(false);
        // 统计图的背景色
        mCombinedChart.setBackgroundColor(Color.WHITE);
        mCombinedChart.setDrawGridBackground(false);
        // 设置条形图背景阴影是否打开
        mCombinedChart.setDrawBarShadow(false);
        // Highlights a single entry instead of a full stacked bar, so the listener gets the tapped
        // entry's own x.
        mCombinedChart.setHighlightFullBarEnabled(false);
        mCombinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Maps the tapped x back to a year by the same 3 * (index + 1) rule getSkLine
                // uses: 3 is 2016, 12 is 2019. Any other x leaves the list as it was. The province
                // is read from mFilterTv1's text, as set by setScoreData.
                if (e.getX() == 3) {
                    setListData(mFilterTv1.getText().toString(), "2016");
                } else if (e.getX() == 6) {
                    setListData(mFilterTv1.getText().toString(), "2017");
                } else if (e.getX() == 9) {
                    setListData(mFilterTv1.getText().toString(), "2018");
                } else if (e.getX() == 12) {
                    setListData(mFilterTv1.getText().toString(), "2019");
                }
            }

            // Clearing the selection keeps the list on the last chosen year.
            @Override
            public void onNothingSelected() {
            }
        });
        // 设置绘制图表的顺序，比如条形图在折线图下面
        // 本库预先设定了5种图表，分别是  线形图（LINE） 条形图（BAR） 气泡图（BUBBLE） K线图（CANDLE） 散点图（SCATTER），
        mCombinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        // 设置图例说明
        Legend legend = mCombinedChart.getLegend();
        // The legend sits centered below the chart and wraps, since each line label joins
        // province, type and line name.
        legend.setWordWrapEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);

        // 设置图表右侧侧坐标
        YAxis rightAxis = mCombinedChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);
        // The right axis shows nothing; every data set here is bound to the left axis.
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        // 设置图表左侧坐标
        YAxis leftAxis = mCombinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // Only a starting value: each getSkLine call moves this minimum to 50 below the lowest
        // plotted score.
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // A label at 0 is blank, so the axis floor shows no score. Other values print as
                // the float followed by 分; for example, 500 shows as 500.0分.
                if (value == 0f) {
                    return "";
                }
                return value + "分";
            }
        });

        XAxis xAxis = mCombinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // x轴范围0到15，年份落在3、6、9、12
        xAxis.setAxisMaximum(15);
        xAxis.setAxisMinimum(0f);
        // Labels are never closer than 1 apart; the formatter below names only 3, 6, 9 and 12 and
        // leaves every other position blank.
        xAxis.setGranularity(1f); // 设置x轴上每个点对应的轴值

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 3) {
                    return "2016年";
                } else if (value == 6) {
                    return "2017年";
                } else if (value == 9) {
                    return "2018年";
                } else if (value == 12) {
                    return "2019年";
                }
                return "";
            }
        });
    }

    @Override
    public void setLQFS(SchoolLQFSResponse schoolLQFSResponse) {
        // A null response leaves the chart and list untouched. Otherwise the first record's
        // studentProvince becomes the first province shown. setScoreData then reads the data
        // through mPresenter, not through this parameter.
        if (schoolLQFSResponse != null) {
            String province = schoolLQFSResponse.data.schoolLQFSDTOs.get(0).studentProvince;
            setScoreData(province);
        }
    }

    // 条形图的数据源，当前未使用
    private BarData getFsBar(SchoolLQFSResponse schoolLQFSResponse, String province) {
        ArrayList<BarEntry> valuesWen = new ArrayList<>();
        ArrayList<BarEntry> valuesLi = new ArrayList<>();
        ArrayList<BarEntry> valuesZong = new ArrayList<>();

        mYears = new ArrayList<>();
        mYears.add("2016");
        mYears.add("2017");
        mYears.add("2018");
        mYears.add("2019");

        mTypes = new ArrayList<>();
        mTypes.add("文科");
        mTypes.add("理科");
        mTypes.add("综合");

        // The years loop is outside, so each set gets its bars in year order from 2016.
        for (int i = 0; i < mYears.size(); i++) {
            for (String type : mTypes) {
                ArrayList<SchoolLQFSDTO> list = schoolLQFSResponse.getList(province, mYears.get(i), type);
                if (list == null || list.isEmpty()) {
                    if (type.equals("文科")) {
                        valuesWen.add(new BarEntry(0, new float[]{0, 0, 0}));
                    } else if (type.equals("理科")) {
                        valuesLi.add(new BarEntry(0, new float[]{0, 0, 0}));
                    } else if (type.equals("综合")) {
                        valuesZong.add(new BarEntry(0, new float[]{0, 0, 0}));
                    }
                } else {
                    // 文科录取最低、平均，最高
                    SchoolLQFSDTO model = list.get(0);
                    if (type.equals("文科")) {
                        float mostLowq = model.getMinScore();
                        float lowq = model.getAvgScore();
                        float medianq = model.getMaxScore();
                        // For example, with min 500, avg 520 and max 560, the average part becomes
                        // 20 and the top part becomes 560 - 500 - 20 = 40, so the stack 500 + 20 +
                        // 40 reaches 560. The second check compares the maximum with the already
                        // reduced average part.
                        if (lowq >= mostLowq) {
                            lowq -= mostLowq;
                        }
                        if (medianq >= lowq) {
                            medianq = medianq - mostLowq - lowq;
                        }
                        valuesWen.add(new BarEntry(0, new float[]{mostLowq, lowq, medianq}));
                    } else if (type.equals("理科")) {
                        // 理科录取最低、平均，最高
                        float mostLowl = model.getMinScore();
                        float lowl = model.getAvgScore();
                        float medianl = model.getMaxScore();
                        if (lowl >= mostLowl) {
                            lowl -= mostLowl;
                        }
                        if (medianl >= lowl) {
                            medianl = medianl - mostLowl - lowl;
                        }
                        valuesLi.add(new BarEntry(0, new float[]{mostLowl, lowl, medianl}));
                    } else if (type.equals("综合")) {
                        // 综合分录取最低、平均、最高
                        float mostLowz = model.getMinScore();
                        float lowz = model.getAvgScore();
                        float medianz = model.getMaxScore();
                        if (lowz >= mostLowz) {
                            lowz -= mostLowz;
                        }
                        if (medianz >= lowz) {
                            medianz = medianz - mostLowz - lowz;
                        }
                        valuesZong.add(new BarEntry(0, new float[]{mostLowz, lowz, medianz}));
                    }
                }
            }
        }

        // 绘制文科
        BarDataSet setWen = new BarDataSet(valuesWen, "文科");
        setWen.setStackLabels(new String[]{"最低", "平均", "最高"});
        setWen.setColors(Color.rgb(0, 100, 0), Color.rgb(255, 255, 0), Color.rgb(139, 0, 0));
        setWen.setValueTextColor(Color.rgb(61, 165, 255));
        setWen.setValueTextSize(10f);
        setWen.setAxisDependency(YAxis.AxisDependency.LEFT);
        // 绘制理科
        BarDataSet setLi = new BarDataSet(valuesLi, "理科");
        setLi.setStackLabels(new String[]{"最低", "平均", "最高"});
        setLi.setColors(Color.rgb(0, 100, 0), Color.rgb(255, 255, 0), Color.rgb(139, 0, 0));
        setLi.setValueTextColor(Color.rgb(61, 165, 255));
        setLi.setValueTextSize(10f);
        setLi.setAxisDependency(YAxis.AxisDependency.LEFT);
        // 绘制综合分
        BarDataSet setZong = new BarDataSet(valuesZong, "综合");
        setZong.setStackLabels(new String[]{"最低", "平均", "最高"});
        setZong.setColors(Color.rgb(0, 100, 0), Color.rgb(255, 255, 0), Color.rgb(139, 0, 0));
        setZong.setValueTextColor(Color.rgb(61, 165, 255));
        setZong.setValueTextSize(10f);
        setZong.setAxisDependency(YAxis.AxisDependency.LEFT);
        // 文科、理科、综合条形图
        BarData d = new BarData(setWen, setLi, setZong);
        d.setBarWidth(1f);
        // 设置条形图 的起始x坐标，条形图之间的空隙，条形图组之间之间的空隙
        d.groupBars(3f, 2f, 0.02f);

        return d;
    }

    // 折线图的数据源
    private LineData getSkLine(SchoolLQFSResponse schoolLQFSResponse, String province) {
        mYears = new ArrayList<>();
        mYears.add("2016");
        mYears.add("2017");
        mYears.add("2018");
        mYears.add("2019");

        LineData d = new LineData();

        // Float.MAX_VALUE means nothing has been parsed yet; the axis check at the end falls back
        // to 0 while it is still there.
        float minScore = Float.MAX_VALUE;
        // 按类型绘制省控线、最低分数线、最高分数线
        for (String type : schoolLQFSResponse.getTypes()) {
            ArrayList<Entry> values1 = new ArrayList<>();
            ArrayList<Entry> values2 = new ArrayList<>();
            ArrayList<Entry> values3 = new ArrayList<>();

            // 2016、2017对应的3,6
            for (int i = 0; i < mYears.size(); i++) {
                String year = mYears.get(i);
                // A provincial control score that fails to parse is skipped on its own. If a
                // year's records can't be read or another score fails to parse, the error is
                // printed and the rest of that year is skipped. Points added before the failure
                // stay.
                try {
                    ArrayList<SchoolLQFSDTO> list = schoolLQFSResponse.getList(province, year, type);
                    // An empty list adds no point for that year, so a line can have fewer than
                    // four points.
                    if (!list.isEmpty()) {
                        // 省控线
                        try {
                            // Has its own try block, so an unreadable control score drops only
                            // that point and the minimum and maximum points for the year are still
                            // added.
                            float cut = Float.parseFloat(list.get(0).proScore);
                            if (cut < minScore) {
                                minScore = cut;
                            }
                            values1.add(new Entry(3 * (i + 1), cut));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // 最低
                        float min_score = Float.parseFloat(list.get(0).minScore);
                        if (min_score < minScore) {
                            minScore = min_score;
                        }
                        values2.add(new Entry(3 * (i + 1), min_score));
                        // 最高分
                        float max_score = Float.parseFloat(list.get(0).maxScore);
                        // Each of the three values lowers minScore when it is smaller, so the axis
                        // floor set below stays under every plotted point.
                        if (max_score < minScore) {
                            minScore = max_score;
                        }
                        values3.add(new Entry(3 * (i + 1), max_score));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 省控线
            int count = 0;
            for (Entry value : values1) {
                if (value.getY() == 0) {
                    count++;
                }
            }
            if (values1.size() != count) {
                // 添加各年份的省控线
                LineDataSet set1 = new LineDataSet(values1, province + type + "省控线");
                // 设置折线颜色
                set1.setColor(getTypeColor(type));
                // 设置折线宽度
                set1.setLineWidth(2.5f);
                // 设置小圆的颜色
                set1.setCircleColor(getTypeColor(type));
                // 设置那小圆的半径
                set1.setCircleRadius(5f);
                set1.setFillColor(getTypeColor(type));
                // 设置曲线模式
                set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set1.setDrawValues(true);
                // 设置 字体的大小
                set1.setValueTextSize(10f);
                // 字体颜色
                set1.setValueTextColor(getTypeColor(type));
                set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                // Data sets are added in type order, then control, minimum and maximum, which is
                // also the legend order.
                d.addDataSet(set1);
            }

            // 最低分
            count = 0;
            for (Entry value : values2) {
                if (value.getY() == 0) {
                    count++;
                }
            }
            if (values2.size() != count) {
                // 添加各年份的最低分数线
                LineDataSet set2 = new LineDataSet(values2, province + type + "最低分数线");
                // 设置折线颜色
                set2.setColor(getResources().getColor(R.color.blue));
                // 设置折线宽度
                set2.setLineWidth(2.5f);
                // 设置小圆的颜色
                set2.setCircleColor(getResources().getColor(R.color.blue));
                // 设置那小圆的半径
                set2.setCircleRadius(5f);
                set2.setFillColor(getResources().getColor(R.color.blue));
                // 设置曲线模式
                set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set2.setDrawValues(true);
                // 设置 字体的大小
                set2.setValueTextSize(10f);
                // 字体颜色
                set2.setValueTextColor(getResources().getColor(R.color.blue));
                set2.setAxisDependency(YAxis.AxisDependency.LEFT);
                d.addDataSet(set2);
            }

            // 最高分
            count = 0;
            for (Entry value : values3) {
                if (value.getY() == 0) {
                    count++;
                }
            }
            if (values3.size() != count) {
                // 添加各年份的最高分数线
                LineDataSet set3 = new LineDataSet(values3, province + type + "最高分数线");
                // 设置折线颜色
                set3.setColor(getResources().getColor(R.color.red));
                // 设置折线宽度
                set3.setLineWidth(2.5f);
                // 设置小圆的颜色
                set3.setCircleColor(getResources().getColor(R.color.red));
                // 设置那小圆的半径
                set3.setCircleRadius(5f);
                set3.setFillColor(getResources().getColor(R.color.red));
                // 设置曲线模式
                set3.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                set3.setDrawValues(true);
                // 设置 字体的大小
                set3.setValueTextSize(10f);
                // 字体颜色
                set3.setValueTextColor(getResources().getColor(R.color.red));
                set3.setAxisDependency(YAxis.AxisDependency.LEFT);
                d.addDataSet(set3);
            }

        }
        // Runs on every rebuild and replaces the minimum initChart set, so switching province
        // rescales the axis.
        YAxis leftAxis = mCombinedChart.getAxisLeft();
        // Leaves 50 points of room below the lowest value, e.g. a lowest score of 480 starts the
        // axis at 430. Values of 50 or less, or no value at all, start the axis at 0.
        if (minScore > 50 && minScore != Float.MAX_VALUE) {
            leftAxis.setAxisMinimum(minScore - 50);
        } else {
            leftAxis.setAxisMinimum(0f);
        }

        return d;
    }

    /**
     * Matches by substring in the order 文科, 理科, 综合, so a type holding more than one keyword gets
     * the first match's color. Null, empty and unmatched types all get action_bar_bg.
     */
    private int getTypeColor(String type) {
        if (TextUtils.isEmpty(type)) {
            return getResources().getColor(R.color.action_bar_bg);
        }
        if (type.contains("文科")) {
            return getResources().getColor(R.color.alizarin);
        } else if (type.contains("理科")) {
            return getResources().getColor(R.color.action_bar_bg2);
        } else if (type.contains("综合")) {
            return getResources().getColor(R.color.orange);
        }
        return getResources().getColor(R.color.action_bar_bg);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_enrollment_detail_layout;
    }
}
