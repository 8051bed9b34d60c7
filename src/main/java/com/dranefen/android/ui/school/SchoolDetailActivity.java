/*
 * Shows the detail page for one school, reached through the router path "/school/detail" with a
 * "schoolId" extra. initView sets up the lists, sends the presenter its requests for that id, and
 * prepares the map web page and the Baidu panorama. The presenter answers through the set... view
 * methods, which fill the sections and hide some of them when their data is empty. setSchoolDetail
 * also starts a POI city search; its first street-view match supplies the uid for the panorama,
 * and the indoor album reuses that uid. Scrolling fades the transparent toolbar to white and swaps
 * its icons and title past a fixed offset, and the lifecycle callbacks forward pause, resume and
 * destroy to the panorama and the POI search.
 */
package com.dranefen.android.ui.school;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.pano.platform.plugin.indooralbum.IndoorAlbumCallback;
import com.baidu.pano.platform.plugin.indooralbum.IndoorAlbumPlugin;
import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zalbenor.net.util.L;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.dranefen.android.R;
import com.dranefen.android.DraneFenApplication;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.jz.entity.JzResponseBody;
import com.dranefen.android.ui.school.adapter.MajorAdapter;
import com.dranefen.android.ui.school.adapter.RuleListViewBinder;
import com.dranefen.android.ui.school.adapter.SchoolBasicInformationAdapter;
import com.dranefen.android.ui.school.adapter.SchoolLQFSSelectViewBinder;
import com.dranefen.android.ui.school.adapter.SchoolLQFSViewBinder;
import com.dranefen.android.ui.school.adapter.SchoolMateAdapter;
import com.dranefen.android.ui.school.entity.BaiDuEntity;
import com.dranefen.android.ui.school.entity.BasicInformation;
import com.dranefen.android.ui.school.entity.QJMapResult;
import com.dranefen.android.ui.school.entity.SchoolComment;
import com.dranefen.android.ui.school.entity.SchoolDetail;
import com.dranefen.android.ui.school.entity.SchoolFacilities;
import com.dranefen.android.ui.school.entity.SchoolMajor;
import com.dranefen.android.ui.school.entity.SchoolProfile;
import com.dranefen.android.ui.school.entity.SchoolRule;
import com.dranefen.android.ui.school.entity.Schoolmate;
import com.dranefen.android.ui.school.entity.TagsInfoEnum;
import com.dranefen.android.ui.school.entity.response.LQJHDTO;
import com.dranefen.android.ui.school.entity.response.SchoolLQFSDTO;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.ShareUtils;
import com.dranefen.android.utils.SpaceItemDecoration;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.view.BaiduMapContainer;
import com.dranefen.android.view.FlowLayout;
import com.dranefen.android.view.MyGridView;
import com.dranefen.android.view.RoundedImageView;
import com.dranefen.android.view.TipsDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * RequiresApi M matches the View.OnScrollChangeListener this class implements for the toolbar
 * fade, since that listener exists from API 23.
 */
@Route(path = "/school/detail")
@RequiresApi(api = Build.VERSION_CODES.M)
public class SchoolDetailActivity extends BaseActivity<SchoolDetailPresenter> implements SchoolDetailContract.View, View.OnClickListener, View.OnScrollChangeListener {

    /**
     * 学校Id
     */
    public final static String SCHOOL_ID = "schoolId";
    /**
     * Filled from the "schoolId" intent extra by the generated ARouter injector, then copied into
     * mSchoolId in initView and used for the requests and the outgoing jumps.
     */
    @Autowired
    public String schoolId;
    /**
     * 学校详情
     */
    public final static String SCHOOL_DETAIL = "schoolDetail";
    /**
     * The offset of this scroll view drives onScrollChange, and initMap hands it to the map
     * container as well.
     */
    @BindView(R.id.sv_parent)
    NestedScrollView mParentSv;
    /**
     * Gets the image count text, for example "6+ 图" for six profile images, and is left unchanged
     * when the profile has no images.
     */
    @BindView(R.id.tv_img_tips)
    TextView mImgTipsTv;
    /**
     * Shows the first profile image, or the logo when there are none; a click listener is attached
     * only when images exist.
     */
    @BindView(R.id.iv_school_logo)
    RoundedImageView mSchoolLogoIv;
    @BindView(R.id.tv_school_name)
    TextView mSchoolNameTv;
    /**
     * Rebuilt by setSchoolTags from the profile's schoolType string, cleared first so repeated
     * details don't duplicate tags.
     */
    @BindView(R.id.fl_school_tags)
    FlowLayout mSchoolTagFl;
    @BindView(R.id.tv_city)
    TextView mCityTv;
    @BindView(R.id.tv_qu)
    TextView mQuTv;
    /**
     * Hidden by setSchoolMateList when the schoolmate list is null or empty.
     */
    @BindView(R.id.ll_school_mate)
    LinearLayout mSchoolMateLl;
    @BindView(R.id.rv_schoolmate)
    RecyclerView mSchoolMateRv;
    /**
     * Hidden by setSchoolMajorList when the major list is null or empty; clicks on it reach
     * onClick, where this id has no action.
     */
    @BindView(R.id.ll_major)
    LinearLayout mMajorLl;
    @BindView(R.id.rv_major)
    RecyclerView mMajorRv;
    /**
     * Both adapters are created on the first non-empty list and reused afterwards, with new lists
     * passed to their setters.
     */
    private SchoolMateAdapter mSchoolMateAdapter;
    private MajorAdapter mMajorAdapter;
    /**
     * 学校点评标签
     */
    @BindView(R.id.fl_comment)
    FlowLayout mSchoolCommentFl;
    /**
     * Set from the comment entry of type 0 as a score and rater count; its tips text comes from
     * the presenter's description helper.
     */
    @BindView(R.id.tv_zh_fenshu)
    TextView mZhFenshuTv;
    @BindView(R.id.tv_zh_tips)
    TextView mZhTipsTv;
    /**
     * Clicks open the school information page through onClick.
     */
    @BindView(R.id.rl_facilities)
    RelativeLayout mFacilitiesRl;
    @BindView(R.id.view_line)
    View mLineView;
    /**
     * Dormitory, canteen and life cost each have a row, a text and an arrow; setFactory hides
     * empty rows and the toggles below collapse long texts.
     */
    @BindView(R.id.ll_canteen)
    LinearLayout mCanteenLl;
    @BindView(R.id.tv_canteen)
    TextView mCanteenTv;
    @BindView(R.id.iv_canteen_close)
    ImageView mCanTeenCloseIv;
    @BindView(R.id.ll_dormitory)
    LinearLayout mDormitoryLl;
    @BindView(R.id.tv_dormitory)
    TextView mDormitoryTv;
    @BindView(R.id.iv_dormitory_close)
    ImageView mDormitoryCloseIv;
    @BindView(R.id.ll_life_cost)
    LinearLayout mLifeCostLl;
    @BindView(R.id.tv_life_cost)
    TextView mLifeCostTv;
    @BindView(R.id.iv_life_cost_close)
    ImageView mLifeCostCloseIv;
    /**
     * Filled once by setBasicInformation at the end of setSchoolDetail.
     */
    @BindView(R.id.gv_information)
    MyGridView mBasicInformationGv;
    @BindView(R.id.tv_school_location_desc)
    TextView mSchoolLocationDesc;
    /**
     * Loads the bundled map.html page, with the school location as a query parameter when the
     * detail has one.
     */
    @BindView(R.id.wv_map)
    WebView mMapWv;
    /**
     * Hidden by setFactory once all three facility rows are hidden.
     */
    @BindView(R.id.ll_school_life)
    LinearLayout mLifeAndDormitoryLl;
    /**
     * Receives the scroll view in initMap.
     */
    @BindView(R.id.rl_baidu)
    BaiduMapContainer mBaiduMapContainer;
    /**
     * Made visible by setSchoolRule.
     */
    @BindView(R.id.ll_rule)
    LinearLayout mRuleLl;
    @BindView(R.id.rv_rule)
    RecyclerView mRuleRv;
    /**
     * Created lazily by getPresenter and reused on later calls; the popup handlers and
     * onScrollChange read its loaded data.
     */
    public SchoolDetailPresenter mSchoolDetailPresenter;
    /**
     * Scroll offset in pixels at which the toolbar becomes opaque; zero means it is not yet
     * computed, and onScrollChange sets it on the first scroll event.
     */
    float mTitleOpaqueOffset;
    /**
     * The most recent dropdown opened by showPopListView; each option handler dismisses it before
     * re-querying.
     */
    CustomPopWindow mListPopWindow;
    /**
     * The three score filters hold province, year and type in that order; any pick sends all three
     * current texts to the presenter together.
     */
    @BindView(R.id.tv_school_lqfs_f1)
    TextView mLQFSTv1;
    @BindView(R.id.tv_school_lqfs_f2)
    TextView mLQFSTv2;
    @BindView(R.id.tv_school_lqfs_f3)
    TextView mLQFSTv3;
    /**
     * Shown instead of the score list when setLQFS receives no rows.
     */
    @BindView(R.id.tv_no_result)
    TextView mLQFSResultTv;
    @BindView(R.id.panorama)
    PanoramaView mPanoramaView;
    /**
     * Created in initMap, given a result listener in setSchoolDetail and destroyed in onDestroy.
     */
    public PoiSearch mPoiSearch;
    /**
     * Uid of the first POI in the city search result that has both a street id and a uid; it
     * drives the panorama and becomes the exit uid of the indoor album entry.
     */
    private String uid;
    /**
     * Created on the first non-empty score list, then only its items are replaced.
     */
    private MultiTypeAdapter mLQFSAdapter;
    @BindView(R.id.rv_lqfs)
    RecyclerView mLqfsRv;
    /**
     * Shows the supporter count set by setJzList.
     */
    @BindView(R.id.tv_sz)
    TextView mSzTv;
    /**
     * The supporter row, whose visibility depends on the in-memory openSz flag.
     */
    @BindView(R.id.rl_sz)
    RelativeLayout mSzRl;
    /**
     * Created on the first setSchoolRule call together with its binder, layout manager and
     * spacing, so later calls only swap items.
     */
    MultiTypeAdapter mRuleAdapter;

    /**
     * Opens the score detail page with the detail object the presenter holds at click time and the
     * school id.
     */
    @OnClick(R.id.tv_test)
    void toLqfs() {
        JumpUrlUtils.createJump("/school/lqfsDetail")
                .with(SchoolDetailActivity.SCHOOL_DETAIL, mSchoolDetailPresenter.mSchoolDetail)
                .with(SchoolDetailActivity.SCHOOL_ID, schoolId)
                .start();
    }

    @OnClick(R.id.ll_comment)
    void commentLl() {
        // The comment page needs both a non-empty comment list and the loaded detail for its
        // title; if either is missing, a toast is shown and nothing opens.
        if (mPresenter.mSchoolComments == null || mPresenter.mSchoolComments.isEmpty() || mPresenter.mSchoolDetail == null) {
            Toast.makeText(mContext, "暂无点评数据", Toast.LENGTH_SHORT).show();
            return;
        }
        ARouter.getInstance().build("/school/comment/detail")
                .withString("extraSchoolName", mPresenter.mSchoolDetail.schoolName)
                .withParcelableArrayList("extraCommentList", mPresenter.mSchoolComments)
                .navigation();
    }

    @OnClick(R.id.tv_rule_more)
    void onRuleMore() {
        // The school name is read from the name view, so it is empty until setSchoolDetail has
        // filled it.
        JumpUrlUtils.createJump("/school/ruleList")
                .with("schoolName", mSchoolNameTv.getText().toString())
                .with("schoolId", schoolId)
                .start();
    }

    @OnClick(R.id.tv_rule_more_b)
    void onRuleMoreB() {
        // Same jump as onRuleMore for the second "more" button.
        JumpUrlUtils.createJump("/school/ruleList")
                .with("schoolName", mSchoolNameTv.getText().toString())
                .with("schoolId", schoolId)
                .start();
    }

    @Override
    protected BasePresenter getPresenter() {
        // Builds the presenter on the first call and returns the same instance on every later
        // call.
        if (mSchoolDetailPresenter == null) {
            mSchoolDetailPresenter = new SchoolDetailPresenter();
        }
        return mSchoolDetailPresenter;
    }

    @Override
    protected void init() {
        // Base setup runs first, then the map manager is prepared for the panorama view.
        super.init();
        initBMapManager();
    }

    /**
     * The BMapManager is kept on the application object, so it is created and initialised once per
     * process and reused by later instances of this page.
     */
    private void initBMapManager() {
        DraneFenApplication draneFenApplication = (DraneFenApplication) getApplication();
        if (draneFenApplication.mBMapManager == null) {
            draneFenApplication.mBMapManager = new BMapManager(draneFenApplication);
            draneFenApplication.mBMapManager.init(new DraneFenApplication.MyGeneralListener());
        }


    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // Layout managers and spacing must be set before the presenter replies with list data.
        setMajorUI();
        // Copied before the requests below because each of them takes this id.
        mSchoolId = schoolId;
        mPresenter.getSchoolDetail(mSchoolId);
        mPresenter.getSchoolMateList(mSchoolId);
        mPresenter.getSchoolMajorList(mSchoolId);
        mPresenter.getSchoolComment(mSchoolId);
        mPresenter.getSchoolRule(mSchoolId);
        mPresenter.getFactory(mSchoolId);
        // The admission plan is also requested again from setSchoolMajorList, because setLQJH
        // drops the counts while the major adapter does not exist.
        mPresenter.getSchoolLQJH(mSchoolId);
        mPresenter.getSchoolLQFS(mSchoolId);
        // Supporter data is requested whether or not the supporter row ends up visible.
        mPresenter.getSz();
        mMajorLl.setOnClickListener(this);
        mFacilitiesRl.setOnClickListener(this);
        mParentSv.setOnScrollChangeListener(this);
        // Web settings must be applied before setSchoolDetail loads the map page.
        setWebViewSetting();
        setTitle("");

        // Creates mPoiSearch, which setSchoolDetail uses to find the panorama location.
        initMap();

        // The supporter row is shown only when the in-memory configuration turns it on.
        mSzRl.setVisibility(MemoryCatch.getInstance().openSz() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Full-screen with a transparent status bar, so the header image shows behind the bars
        // until scrolling fades them in.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarColor(android.R.color.transparent)
                .fullScreen(true)
                .init();
        // The toolbar starts transparent with a white back icon and an invisible title;
        // onScrollChange switches it to dark once the threshold is passed.
        if (mToolbar != null) {
            mToolbar.setTitleTextColor(getResources().getColor(android.R.color.transparent));
            mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mToolbar.setNavigationIcon(R.drawable.icon_back_white);
        }
        // The divider starts hidden, and onScrollChange shows it again past the threshold.
        View lineView = mParentView.findViewById(R.id.view_line);
        if (lineView != null) {
            lineView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_detail_layout;
    }

    private void initMap() {
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        // Created here and given its result listener later in setSchoolDetail.
        mPoiSearch = PoiSearch.newInstance();
        // The album plugin must be initialised before onDescriptionLoadEnd calls loadAlbumView.
        IndoorAlbumPlugin.getInstance().init();
        // The map container receives the outer scroll view to coordinate with its scrolling.
        mBaiduMapContainer.setScrollView(mParentSv);
        mPanoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionHigh);
        mPanoramaView.setPanoramaViewListener(new PanoramaViewListener() {
            @Override
            public void onLoadPanoramaBegin() {

            }

            @Override
            public void onLoadPanoramaEnd(String s) {
                L.d("地图内容2" + s);
            }

            @Override
            public void onLoadPanoramaError(String s) {
                L.d("地图内容1" + s);
                // The error text is parsed as JSON; code 201 triggers a "no street view" toast,
                // and other codes are only logged.
                QJMapResult qjMapResult = new Gson().fromJson(s, QJMapResult.class);
                if (qjMapResult.code == 201) {
                    Toast.makeText(mContext, "当前学校无街景", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onMessage(String s, int i) {

            }

            @Override
            public void onCustomMarkerClick(String s) {

            }

            @Override
            public void onMoveStart() {

            }

            @Override
            public void onMoveEnd() {

            }

            @Override
            public void onDescriptionLoadEnd(String s) {
                //display poi info: s
                BaiDuEntity baiDuEntity = new Gson().fromJson(s, BaiDuEntity.class);
                // Two flags make each kind of description load the album view only once.
                // mAlbumShown covers descriptions with no Inters and mIndoorAlbumShown covers those
                // with Inters. Going from the Inters case back to the empty case clears both flags,
                // so every switch between the two kinds reloads the album exactly once, and repeated
                // events of the same kind are ignored.
                if (baiDuEntity.Inters == null || baiDuEntity.Inters.isEmpty()) {
                    if (mIndoorAlbumShown) {
                        mIndoorAlbumShown = false;
                        mAlbumShown = false;
                    }
                    if (!mAlbumShown) {
                        mAlbumShown = true;
                        // Album loading is posted with runOnUiThread so the panorama view is
                        // touched on the UI thread; the entry uses the description ID as the enter
                        // pid and the POI uid as the exit uid when each is non-empty.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                IndoorAlbumCallback.EntryInfo entryInfo = new IndoorAlbumCallback.EntryInfo();
                                if (!TextUtils.isEmpty(baiDuEntity.ID)) {
                                    entryInfo.setEnterPid(baiDuEntity.ID);
                                }
                                if (!TextUtils.isEmpty(uid)) {
                                    entryInfo.setExitUid(uid);
                                }
                                IndoorAlbumPlugin.getInstance().loadAlbumView(mPanoramaView, entryInfo);
                            }
                        });
                    }
                    return;
                }
                if (mIndoorAlbumShown) {
                    return;
                }
                mIndoorAlbumShown = true;
                // Same loading step for a description that has Inters, run once until an empty
                // description resets the flags.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IndoorAlbumCallback.EntryInfo entryInfo = new IndoorAlbumCallback.EntryInfo();
                        if (!TextUtils.isEmpty(baiDuEntity.ID)) {
                            entryInfo.setEnterPid(baiDuEntity.ID);
                        }
                        if (!TextUtils.isEmpty(uid)) {
                            entryInfo.setExitUid(uid);
                        }
                        IndoorAlbumPlugin.getInstance().loadAlbumView(mPanoramaView, entryInfo);
                    }
                });
            }
        });

        // Makes the indoor album visible on the panorama view after the listener is in place.
        mPanoramaView.setIndoorAlbumVisible();


    }

    /**
     * Builds the fixed list of eight grid entries in display order; only the first two carry jump
     * paths, which embed schoolId as a query parameter, and each tips value is a fixed badge text,
     * empty for no badge.
     */
    private void setBasicInformation() {

        ArrayList<BasicInformation> basicInformationList = new ArrayList<>();
        BasicInformation basicInformation1 = new BasicInformation();
        basicInformation1.informationName = "新闻";
        basicInformation1.informationIcon = "https://icons.example/school_detail/information/icon_news_selected.png";
        basicInformation1.jumpUrl = "/school/news?schoolId=" + schoolId;
        basicInformation1.tips = "12";
        BasicInformation basicInformation2 = new BasicInformation();
        basicInformation2.informationName = "学校概况";
        basicInformation2.informationIcon = "https://icons.example/school_detail/information/icon_desc_nomal.png";
        basicInformation2.jumpUrl = "/school/information?schoolId=" + schoolId;
        basicInformation2.tips = "";
        BasicInformation basicInformation3 = new BasicInformation();
        basicInformation3.informationName = "人才师资";
        basicInformation3.informationIcon = "https://icons.example/school_detail/information/icon_people_selected.png";
        basicInformation3.tips = "5";
        BasicInformation basicInformation4 = new BasicInformation();
        basicInformation4.informationName = "招生就业";
        basicInformation4.informationIcon = "https://icons.example/school_detail/information/icon_work_selected.png";
        basicInformation4.tips = "7";
        BasicInformation basicInformation5 = new BasicInformation();
        basicInformation5.informationName = "院系机构";
        basicInformation5.informationIcon = "https://icons.example/school_detail/information/icon_school_yuanxi_nomal.png";
        basicInformation5.tips = "";
        BasicInformation basicInformation6 = new BasicInformation();
        basicInformation6.informationName = "科学研究";
        basicInformation6.informationIcon = "https://icons.example/school_detail/information/icon_yanjiu_selected.png";
        basicInformation6.tips = "1";
        BasicInformation basicInformation7 = new BasicInformation();
        basicInformation7.informationName = "招投标";
        basicInformation7.informationIcon = "https://icons.example/school_detail/information/icon_relation_momal.png";
        basicInformation7.tips = "1";
        BasicInformation basicInformation8 = new BasicInformation();
        basicInformation8.informationName = "关联信息";
        basicInformation8.informationIcon = "https://icons.example/school_detail/information/icon_zhaotoubiao_selected.png";
        basicInformation8.tips = "";
        basicInformationList.add(basicInformation1);
        basicInformationList.add(basicInformation2);
        basicInformationList.add(basicInformation3);
        basicInformationList.add(basicInformation4);
        basicInformationList.add(basicInformation5);
        basicInformationList.add(basicInformation6);
        basicInformationList.add(basicInformation7);
        basicInformationList.add(basicInformation8);

        // A new adapter is created on each call, so a repeated detail replaces the grid rather
        // than appending to it.
        SchoolBasicInformationAdapter basicInformationAdapter = new SchoolBasicInformationAdapter(this, basicInformationList);
        mBasicInformationGv.setAdapter(basicInformationAdapter);
    }

    private void setWebViewSetting() {
        WebSettings webSettings = mMapWv.getSettings();
        //支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //设置webview推荐使用的窗口，默认为false
        webSettings.setUseWideViewPort(true);
        //设置是否以概述模式载入页面，该设置默认为false
        webSettings.setLoadWithOverviewMode(true);
        //该api只在Lollipop以上可用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //MIXED_CONTENT_ALWAYS_ALLOW:允许从任何来源加载内容，即使起源是不安全的
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setSupportZoom(true);         //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //内置缩放装置
        webSettings.setDisplayZoomControls(false);   //不显示缩放按钮，默认true

        /**
         * LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
         * LOAD_DEFAULT，根据cache-control决定是否从网络上取数据。
         * LOAD_NO_CACHE，不使用缓存，只从网络获取数据.
         * LOAD_CACHE_ONLY，不使用网络，只读取本地缓存数据
         */
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //支持通过JS自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // Pages without a declared charset are read as UTF-8.
        webSettings.setDefaultTextEncodingName("utf-8");
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser; both overrides only call super.
        mMapWv.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_school_detail, menu);
        // The two items are kept so onScrollChange can swap their icons; they stay null until the
        // menu is created, which is why every use checks for null.
        scItem = menu.findItem(R.id.action_shoucang);
        shareItem = menu.findItem(R.id.action_share);
        return super.onCreateOptionsMenu(menu);
    }

    MenuItem scItem;
    MenuItem shareItem;

    /**
     * Items are matched by their title text, not by id, so renaming a title in the menu resource
     * changes which branch runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item != null) {
            if ("收藏".equals(item.getTitle())) {
                Toast.makeText(SchoolDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
            } else if ("分享".equals(item.getTitle())) {
                // The share builds a web link with a fixed title and description and passes it to
                // ShareUtils with the activity as host.
                UMWeb web = new UMWeb("https://a.app.qq.com/o/simple.jsp?pkgname=com.dranefen.android");
                web.setTitle("我发现一个不错的查学校APP《掌上校信》");//标题
                web.setDescription("快来看看吧，和我一起探索新世界！");//描述
                ShareUtils.share((AppCompatActivity) mContext, web, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // A successful share reports the share task to the presenter under its
                        // fixed task id.
                        mPresenter.finishShareTask(10000005);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });

            }
        }


        // Always returns the base result, so items such as home navigation are still handled by
        // the base class.
        return super.onOptionsItemSelected(item);
    }

    private void setMajorUI() {
        // Both lists scroll horizontally, and their spacing decoration is added here once, so
        // repeated data calls don't stack extra spacing.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSchoolMateRv.setLayoutManager(linearLayoutManager);
        mSchoolMateRv.addItemDecoration(new SpaceItemDecoration(10));
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMajorRv.setLayoutManager(linearLayoutManager2);
        mMajorRv.addItemDecoration(new SpaceItemDecoration(10));
    }

    /**
     * 学校id
     */
    public String mSchoolId;

    @Override
    public void setSchoolDetail(SchoolDetail schoolDetail) {
        // A null detail is ignored and leaves the page as it was.
        if (schoolDetail == null) {
            return;
        }
        // The listener is registered before the search below starts, so the search result reaches
        // it.
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (poiResult == null || poiResult.getAllPoi() == null || poiResult.getAllPoi().isEmpty()) {
                    return;
                }
                // Picks the first POI with both a street id and a uid. For results [A without
                // street id, B with both, C with both], B's uid is stored and loaded into the
                // panorama, and C is skipped.
                for (PoiInfo poiInfo : poiResult.getAllPoi()) {
                    if (!TextUtils.isEmpty(poiInfo.street_id) && !TextUtils.isEmpty(poiInfo.uid)) {
                        uid = poiInfo.uid;
                        mPanoramaView.setPanoramaByUid(uid, 65538);
                        break;
                    }
                }
            }


            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                L.d("===2");
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                L.d("===3");
                // A detail search result loads the panorama from the uid of its first entry.
                mPanoramaView.setPanoramaByUid(poiDetailSearchResult.getPoiDetailInfoList().get(0).getUid(), 65538);
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                L.d("===4");
            }
        });

        if (schoolDetail.schoolProfile != null) {
            String locationCity = schoolDetail.schoolProfile.schoolLocationCity;
            // The search city is schoolLocationCity when it is non-empty, otherwise schoolCity,
            // and the keyword is the profile's school name.
            String city = TextUtils.isEmpty(locationCity) ? schoolDetail.schoolProfile.schoolCity : locationCity;

            mPoiSearch.searchInCity(new PoiCitySearchOption().city(city)
                    .keyword(schoolDetail.schoolProfile.schoolName));
        }
        setTitle("");
        //标注页面
        HashMap<String, String> mapTag = new HashMap<>();
        if (schoolDetail.schoolProfile != null) {
            mapTag.put("schoolName", schoolDetail.schoolProfile.schoolName);
        }
        // Records a "school_detail" analytics event; the school name is added only when a profile
        // exists, so without one the event carries an empty map.
        MobclickAgent.onEvent(mContext, "school_detail", mapTag);
        if (schoolDetail.schoolProfile != null) {
            String imageUrl = schoolDetail.schoolProfile.schoolLogo;
            // The first profile image replaces the logo when the image list is non-empty, and only
            // then does the logo become clickable and get the count text.
            if (schoolDetail.schoolProfile.imagesList != null && !schoolDetail.schoolProfile.imagesList.isEmpty()) {
                imageUrl = schoolDetail.schoolProfile.imagesList.get(0).imgUrl;
                mSchoolLogoIv.setOnClickListener(this);
                mImgTipsTv.setText(schoolDetail.schoolProfile.imagesList.size() + "+ 图");
            }
            Glide.with(mContext).load(imageUrl).into(mSchoolLogoIv);

            // City and district come from top-level detail fields, but they are set only inside
            // this profile branch.
            mCityTv.setText(schoolDetail.schoolLocationCity);
            mQuTv.setText(schoolDetail.schoolLocationQu);
            mSchoolLocationDesc.setText(schoolDetail.schoolProfile.schoolAddress);
        }

        mSchoolNameTv.setText(schoolDetail.schoolName);
        // setSchoolTags returns at once for a null profile.
        setSchoolTags(schoolDetail.schoolProfile);

        // The location is appended to the query string as it is; an empty location loads the page
        // without a parameter.
        if (TextUtils.isEmpty(schoolDetail.schoolLocation)) {
            mMapWv.loadUrl("file:///android_asset/map.html");
        } else {
            mMapWv.loadUrl("file:///android_asset/map.html?location=" + schoolDetail.schoolLocation);
        }


        // Runs last, after schoolId has been used for everything else on this detail.
        setBasicInformation();
    }

    /**
     * Builds the header tags from schoolType. Comma-separated parts without a full-width closing
     * parenthesis become tags, and the text before the first "）" is split at "（" into two more
     * tags. For example, "公办,民办" gives 公办 and 民办, and "本科（一本）" gives 本科 and 一本. ASCII parentheses
     * are not matched.
     */
    private void setSchoolTags(SchoolProfile schoolProfile) {
        if (schoolProfile == null) {
            return;
        }
        mSchoolTagFl.removeAllViews();
        if (!TextUtils.isEmpty(schoolProfile.schoolType)) {
            if (schoolProfile.schoolType.contains(",")) {
                String[] tags = schoolProfile.schoolType.split(",");
                for (String tag : tags) {
                    if (!tag.contains("）")) {
                        addSchoolTagView(tag);
                    }
                }
            }
            if (schoolProfile.schoolType.contains("）")) {
                String tag = schoolProfile.schoolType.split("）")[0];
                if (tag.contains("（")) {
                    String tag1 = tag.split("（")[0];
                    String tag2 = tag.split("（")[1];
                    addSchoolTagView(tag1);
                    addSchoolTagView(tag2);
                }
            }
        }
    }

    @Override
    public void setSchoolMateList(ArrayList<Schoolmate> schoolmateArrayList) {
        // A null or empty list hides the whole schoolmate section.
        if (schoolmateArrayList == null || schoolmateArrayList.isEmpty()) {
            mSchoolMateLl.setVisibility(View.GONE);
            return;
        }
        mSchoolMateLl.setVisibility(View.VISIBLE);
        // The first list creates the adapter; later lists go to the existing adapter through its
        // setter.
        if (mSchoolMateAdapter == null) {
            mSchoolMateAdapter = new SchoolMateAdapter(this, schoolmateArrayList);
            mSchoolMateRv.setAdapter(mSchoolMateAdapter);
        } else {
            mSchoolMateAdapter.setSchoolmateArrayList(schoolmateArrayList);

        }
    }

    @Override
    public void setSchoolMajorList(ArrayList<SchoolMajor> schoolMajorArrayList) {
        if (schoolMajorArrayList == null || schoolMajorArrayList.isEmpty()) {
            mMajorLl.setVisibility(View.GONE);
            return;
        }
        mMajorLl.setVisibility(View.VISIBLE);
        // Sends the plan request again now that majors exist, because setLQJH ignores counts while
        // mMajorAdapter is null and the adapter is created just below.
        mPresenter.getSchoolLQJH(mSchoolId);
        if (mMajorAdapter == null) {
            mMajorAdapter = new MajorAdapter(this, schoolMajorArrayList);
            mMajorRv.setAdapter(mMajorAdapter);
        } else {
            mMajorAdapter.setMajorList(schoolMajorArrayList);
        }
    }

    @Override
    public void setSchoolCommentList(ArrayList<SchoolComment> schoolCommentArrayList) {
        // The list is iterated without a null check, so callers must pass a non-null list; old
        // tags are cleared first.
        mSchoolCommentFl.removeAllViews();
        for (SchoolComment schoolComment : schoolCommentArrayList) {
            // The type 0 entry is the overall score, so fenshu "4.5" with peopleCount 20 shows
            // "4.5分 20人评价"; every other type becomes a tag.
            if (schoolComment.type == 0) {
                mZhFenshuTv.setText(schoolComment.fenshu + "分 " + schoolComment.peopleCount + "人评价");
                mZhTipsTv.setText(SchoolDetailPresenter.getSchoolCommentDesc(schoolComment));
            } else {
                addSchoolCommentTagView(schoolComment);
            }
        }
    }

    @Override
    public void setSchoolRule(final ArrayList<SchoolRule> schoolRuleArrayList) {
        // The section becomes visible even when the list is empty.
        mRuleLl.setVisibility(View.VISIBLE);
        if (mRuleAdapter == null) {
            mRuleAdapter = new MultiTypeAdapter();
            RuleListViewBinder ruleListViewBinder = new RuleListViewBinder();
            ruleListViewBinder.setOnClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked rule is looked up by position in the adapter's current items and
                    // passed as Serializable, together with the presenter's detail.
                    JumpUrlUtils.createJump("/school/rule/detail")
                            .with(SCHOOL_DETAIL, mPresenter.mSchoolDetail)
                            .with("schoolRule", (Serializable) mRuleAdapter.getItems().get(position)).start();
                }
            });
            mRuleAdapter.register(SchoolRule.class, ruleListViewBinder);
            mRuleRv.setAdapter(mRuleAdapter);
            mRuleRv.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false) {
            });
            mRuleRv.addItemDecoration(new SpaceItemDecoration(10));
        }
        // New items replace the old ones, and notifyDataSetChanged redraws the list.
        mRuleAdapter.setItems(schoolRuleArrayList);
        mRuleAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.tv_canteen)
    void onCanTeenText() {
        // Tapping the text toggles it the same way the arrow does.
        onCanteenClose();
    }

    @OnClick(R.id.iv_canteen_close)
    void onCanteenClose() {
        // The Boolean tag records the state, and a missing tag counts as false. From false, the
        // text is cut to 3 lines with a down arrow and the tag becomes true. From true, the text
        // is shown in full with an up arrow and the tag becomes false. So true means the text is
        // currently collapsed.
        boolean isOpen = (mCanteenTv.getTag() == null) ? false : (boolean) mCanteenTv.getTag();
        if (isOpen) {
            mCanteenTv.setMaxLines(Integer.MAX_VALUE);
        } else {
            mCanteenTv.setMaxLines(3);
        }
        mCanTeenCloseIv.setImageResource(isOpen ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        mCanteenTv.setTag(!isOpen);
    }

    @OnClick(R.id.tv_dormitory)
    void onDormitoryText() {
        // Same toggle as the arrow, for the dormitory text.
        onDormitoryClose();
    }

    @OnClick(R.id.iv_dormitory_close)
    void onDormitoryClose() {
        // Uses the same tag rule as onCanteenClose: a true tag means the dormitory text is
        // collapsed to 3 lines.
        boolean isOpen = (mDormitoryTv.getTag() == null) ? false : (boolean) mDormitoryTv.getTag();
        if (isOpen) {
            mDormitoryTv.setMaxLines(Integer.MAX_VALUE);
        } else {
            mDormitoryTv.setMaxLines(3);
        }
        mDormitoryCloseIv.setImageResource(isOpen ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        mDormitoryTv.setTag(!isOpen);
    }

    @OnClick(R.id.tv_life_cost)
    void onLifeCostText() {
        // Same toggle as the arrow, for the life cost text.
        onLifeCostClose();
    }

    @OnClick(R.id.iv_life_cost_close)
    void onLifeCostClose() {
        // Uses the same tag rule as onCanteenClose: a true tag means the life cost text is
        // collapsed to 3 lines.
        boolean isOpen = (mLifeCostTv.getTag() == null) ? false : (boolean) mLifeCostTv.getTag();
        if (isOpen) {
            mLifeCostTv.setMaxLines(Integer.MAX_VALUE);
        } else {
            mLifeCostTv.setMaxLines(3);
        }
        mLifeCostCloseIv.setImageResource(isOpen ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        mLifeCostTv.setTag(!isOpen);
    }

    @Override
    public void setFactory(ArrayList<SchoolFacilities> schoolFacilitiesArrayList) {
        // A null or empty list returns early, so no row or section is hidden.
        if (schoolFacilitiesArrayList == null || schoolFacilitiesArrayList.isEmpty()) {
            return;
        }
        for (SchoolFacilities schoolFacilities : schoolFacilitiesArrayList) {
            // Type 0 is dormitory, 1 is canteen and 2 is life cost; other types are ignored. An
            // empty description hides its row.
            switch (schoolFacilities.type) {
                case 0:
                    if (TextUtils.isEmpty(schoolFacilities.desc)) {
                        mDormitoryLl.setVisibility(View.GONE);
                        break;
                    }
                    // A text over 150 characters starts collapsed: the tag is set to false and the
                    // toggle cuts it to 3 lines with a down arrow. For example, 200 characters
                    // show 3 lines, while 100 characters show in full with the arrow hidden.
                    if (schoolFacilities.desc.length() > 150) {
                        mDormitoryTv.setTag(false);
                        onDormitoryClose();
                    } else {
                        mDormitoryCloseIv.setVisibility(View.GONE);
                    }
                    mDormitoryTv.setText(schoolFacilities.desc);
                    break;
                case 1:
                    if (TextUtils.isEmpty(schoolFacilities.desc)) {
                        mCanteenLl.setVisibility(View.GONE);
                        break;
                    }
                    if (schoolFacilities.desc.length() > 150) {
                        mCanteenTv.setTag(false);
                        onCanteenClose();
                    } else {
                        mCanTeenCloseIv.setVisibility(View.GONE);
                    }
                    mCanteenTv.setText(schoolFacilities.desc);
                    break;
                case 2:
                    if (TextUtils.isEmpty(schoolFacilities.desc)) {
                        mLifeCostLl.setVisibility(View.GONE);
                        break;
                    }
                    if (schoolFacilities.desc.length() > 150) {
                        mLifeCostTv.setTag(false);
                        onLifeCostClose();
                    } else {
                        mLifeCostCloseIv.setVisibility(View.GONE);
                    }
                    mLifeCostTv.setText(schoolFacilities.desc);
                    break;
                default:
                    break;
            }
        }
        // The whole section is hidden only when all three rows are hidden; a row the list never
        // mentions keeps its layout visibility.
        if (mDormitoryLl.getVisibility() == View.GONE && mCanteenLl.getVisibility() == View.GONE && mLifeCostLl.getVisibility() == View.GONE) {
            mLifeAndDormitoryLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLQJH(ArrayList<LQJHDTO> lqjhdtos) {
        // Counts are dropped while the major adapter does not exist; setSchoolMajorList requests
        // the plan again for that case.
        if (mMajorAdapter != null) {
            mMajorAdapter.setMajorCounts(lqjhdtos);
        }
    }

    @Override
    public void setLQFS(String[] result, ArrayList<SchoolLQFSDTO> schoolLQFSDTOS) {
        // Up to three filter texts are filled in order, so a result of length 2 sets province and
        // year and leaves the type text unchanged.
        if (result != null) {

            if (result.length >= 1) {
                mLQFSTv1.setText(result[0]);
            }
            if (result.length >= 2) {
                mLQFSTv2.setText(result[1]);
            }
            if (result.length >= 3) {
                mLQFSTv3.setText(result[2]);
            }
        }
        // With no rows, the no-result text replaces the list; otherwise the list is shown and the
        // adapter is created on first use.
        if (schoolLQFSDTOS == null || schoolLQFSDTOS.isEmpty()) {
            mLQFSResultTv.setVisibility(View.VISIBLE);
            mLqfsRv.setVisibility(View.GONE);
        } else {
            if (mLQFSAdapter == null) {
                mLQFSAdapter = new MultiTypeAdapter();
                mLQFSAdapter.register(SchoolLQFSDTO.class, new SchoolLQFSViewBinder());
                mLqfsRv.setLayoutManager(new LinearLayoutManager(mContext));
                mLqfsRv.setAdapter(mLQFSAdapter);
            }
            mLQFSResultTv.setVisibility(View.GONE);
            mLqfsRv.setVisibility(View.VISIBLE);
            mLQFSAdapter.setItems(schoolLQFSDTOS);
            mLQFSAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setJzList(ArrayList<JzResponseBody> jzResponseBodies) {
        // For example, three supporters show "已有3位支持者"; a null list leaves the text unchanged.
        if (jzResponseBodies != null) {
            mSzTv.setText("已有" + jzResponseBodies.size() + "位支持者");
        }
    }

    @OnClick(R.id.tv_school_lqfs_f1)
    void showF1() {
        // Nothing opens until the presenter holds a score response. Picking a province dismisses
        // the popup, writes the value into the first filter and sends all three current filter
        // texts.
        if (mSchoolDetailPresenter != null && mSchoolDetailPresenter.mSchoolLQFSResponse != null) {
            showPopListView(mLQFSTv1, mSchoolDetailPresenter.mSchoolLQFSResponse.getProvinces(), new SchoolLQFSSelectViewBinder.OnClickListener() {
                @Override
                public void onClick(String value) {
                    mListPopWindow.dissmiss();
                    mLQFSTv1.setText(value);
                    mSchoolDetailPresenter.getSchoolLQFS(mLQFSTv1.getText().toString(), mLQFSTv2.getText().toString(), mLQFSTv3.getText().toString());
                }
            });
        }
    }


    @OnClick(R.id.tv_school_lqfs_f2)
    void showF2() {
        // Same flow as showF1, using the year options and the second filter.
        if (mSchoolDetailPresenter != null && mSchoolDetailPresenter.mSchoolLQFSResponse != null) {
            showPopListView(mLQFSTv2, mSchoolDetailPresenter.mSchoolLQFSResponse.getYears(), new SchoolLQFSSelectViewBinder.OnClickListener() {
                @Override
                public void onClick(String value) {
                    mListPopWindow.dissmiss();
                    mLQFSTv2.setText(value);
                    mSchoolDetailPresenter.getSchoolLQFS(mLQFSTv1.getText().toString(), mLQFSTv2.getText().toString(), mLQFSTv3.getText().toString());
                }
            });
        }

    }


    @OnClick(R.id.tv_school_lqfs_f3)
    void showF3() {
        // Same flow as showF1, using the type options and the third filter.
        if (mSchoolDetailPresenter != null && mSchoolDetailPresenter.mSchoolLQFSResponse != null) {
            showPopListView(mLQFSTv3, mSchoolDetailPresenter.mSchoolLQFSResponse.getTypes(), new SchoolLQFSSelectViewBinder.OnClickListener() {
                @Override
                public void onClick(String value) {
                    mListPopWindow.dissmiss();
                    mLQFSTv3.setText(value);
                    mSchoolDetailPresenter.getSchoolLQFS(mLQFSTv1.getText().toString(), mLQFSTv2.getText().toString(), mLQFSTv3.getText().toString());
                }
            });
        }
    }

    @OnClick(R.id.rl_sz)
    void toSz() {
        // Opens the supporter page, which takes no parameters.
        JumpUrlUtils.createJump("/jz/home").start();
    }

    private void showPopListView(TextView anchorView, ArrayList<String> listData, SchoolLQFSSelectViewBinder.OnClickListener onClickListener) {
        // A new popup is built on every call and replaces the one in mListPopWindow.
        View contentView = LayoutInflater.from(SchoolDetailActivity.this).inflate(R.layout.pop_list, null);
        handleListView(contentView, listData, onClickListener);
        //创建并显示popWindow
        mListPopWindow = new CustomPopWindow.PopupWindowBuilder(SchoolDetailActivity.this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, listData.size() >= 5 ? UIUtil.dip2px(mContext, 220) : ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(anchorView, 0, 20);

    }

    private void handleListView(View contentView, ArrayList<String> listData, SchoolLQFSSelectViewBinder.OnClickListener onClickListener) {
        // Each popup gets a fresh vertical list whose String binder forwards the tapped value to
        // the given listener.
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(String.class, new SchoolLQFSSelectViewBinder(onClickListener));
        adapter.setItems(listData);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * 添加学校评论标签
     *
     * @param schoolComment 点评数据
     */
    private void addSchoolCommentTagView(SchoolComment schoolComment) {
        // Entries with an empty score are skipped. The tag text is typeDesc, then the score, then
        // "分"; for example "食堂" with score "4" shows "食堂4分".
        if (schoolComment == null || TextUtils.isEmpty(schoolComment.fenshu)) {
            return;
        }
        String tag = schoolComment.typeDesc + schoolComment.fenshu + "分";
        if (!TextUtils.isEmpty(tag)) {
            TextView tagItemTv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_school_tags, mSchoolTagFl, false);
            tagItemTv.setTextColor(getResources().getColor(R.color.action_bar_bg2));
            tagItemTv.setText(tag);
            tagItemTv.setPadding(UIUtil.dip2px(mContext, 5), 0, UIUtil.dip2px(mContext, 5), 0);
            tagItemTv.setBackgroundResource(R.drawable.bg_school_type_8_tag);
            mSchoolCommentFl.addView(tagItemTv);
        }
    }

    /**
     * 添加学校标签
     *
     * @param tag 标签数据
     */
    private void addSchoolTagView(final String tag) {
        // Empty tags are skipped. Text colour, background and tip text come from
        // TagsInfoEnum.getTagsInfo for the tag string, and tapping a tag shows a dialog with the
        // tag as title and its tips as content.
        if (!TextUtils.isEmpty(tag)) {
            TextView tagItemTv = (TextView) LayoutInflater.from(this).inflate(R.layout.item_school_tags, mSchoolTagFl, false);
            final TagsInfoEnum tagsInfoEnum = TagsInfoEnum.getTagsInfo(tag);
            tagItemTv.setTextColor(getResources().getColor(tagsInfoEnum.tagColor));
            tagItemTv.setText(tag);
            tagItemTv.setPadding(UIUtil.dip2px(mContext, 5), 0, UIUtil.dip2px(mContext, 5), 0);
            tagItemTv.setBackgroundResource(tagsInfoEnum.bgColor);
            tagItemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipsDialog tipsDialog = new TipsDialog(mContext);
                    tipsDialog.setTitle(tag);
                    tipsDialog.setContent(tagsInfoEnum.tagTips);
                    tipsDialog.show();
                }
            });
            mSchoolTagFl.addView(tagItemTv);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This listener is registered only when the profile's image list is non-empty, and it
            // opens the gallery with the school name and that list.
            case R.id.iv_school_logo:
                ARouter.getInstance().build("/school/detail/images")
                        .withString("title", mPresenter.mSchoolDetail.schoolName)
                        .withSerializable("imageList", mPresenter.mSchoolDetail.schoolProfile.imagesList)
                        .navigation();
                break;
            // Major section clicks have no action.
            case R.id.ll_major:

                break;
            case R.id.rl_facilities:
                // The id is passed with withSerializable under the key "schoolId".
                ARouter.getInstance().build("/school/information")
                        .withSerializable("schoolId", schoolId).navigation();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The panorama view follows the activity lifecycle, so pause and resume are forwarded to
        // it.
        mPanoramaView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPanoramaView.onResume();
    }

    @Override
    protected void onDestroy() {
        // The panorama and POI search are released before the base class tears the activity down.
        mPanoramaView.destroy();
        mPoiSearch.destroy();
        super.onDestroy();
    }

    /**
     * Both flags start false, so the first description of either kind loads the album; only
     * onDescriptionLoadEnd changes them.
     */
    private boolean mAlbumShown = false;
    private boolean mIndoorAlbumShown = false;

    @Override
    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
        // Computed once, on the first scroll event: 408dp minus the status bar height. At density
        // 3 with a 72px status bar this gives 1224 - 72 = 1152.
        if (mTitleOpaqueOffset == 0) {
            mTitleOpaqueOffset = UIUtil.dip2px(mContext, 408);
            mTitleOpaqueOffset = mTitleOpaqueOffset - UIUtil.getStatusBarHeight(mContext);
        }

        // i1 is the new vertical scroll offset, and the division is in float because
        // mTitleOpaqueOffset is a float. From the threshold on, the bar is fully opaque, shows the school name and uses
        // dark icons. Below it, the bar alpha is the scrolled fraction, e.g. 576 / 1152 = 0.5.
        if (i1 / mTitleOpaqueOffset >= 1f) {
            if (mSchoolDetailPresenter.mSchoolDetail != null) {
                setTitle(mSchoolDetailPresenter.mSchoolDetail.schoolName);
            }
            if (mToolbar != null) {
                mToolbar.setTitleTextColor(getResources().getColor(R.color.text_color_black_content));
                mToolbar.setNavigationIcon(R.drawable.icon_back_black);
            }
            // The bars are rebuilt on every scroll event past the threshold with full alpha, and
            // the toolbar follows the status bar colour.
            ImmersionBar.with(this)
                    .statusBarColorTransform(R.color.white)
                    .navigationBarColorTransform(android.R.color.transparent)
                    .addViewSupportTransformColor(mToolbar)
                    .barAlpha(1f)
                    .init();
            if (scItem != null) {
                scItem.setIcon(R.drawable.icon_shoucang_black);
            }
            if (shareItem != null) {
                shareItem.setIcon(R.drawable.icon_share_black);
            }
        } else {
            // The title is cleared only after a detail has loaded.
            if (mSchoolDetailPresenter.mSchoolDetail != null) {
                setTitle("");
            }

            mToolbar.setNavigationIcon(R.drawable.icon_back_white);
            mToolbar.setTitleTextColor(getResources().getColor(android.R.color.transparent));
            ImmersionBar.with(this)
                    .statusBarColorTransform(R.color.white)
                    .navigationBarColorTransform(android.R.color.transparent)
                    .addViewSupportTransformColor(mToolbar)
                    .barAlpha(i1 / mTitleOpaqueOffset)
                    .init();
            if (scItem != null) {
                scItem.setIcon(R.drawable.icon_shoucang_white);
            }
            if (shareItem != null) {
                shareItem.setIcon(R.drawable.icon_share_white);
            }
        }

        // The divider uses a strict comparison. At exactly 1152 of 1152 the bar is opaque but the
        // divider stays hidden; at 1153 it shows.
        if (i1 > mTitleOpaqueOffset) {
            View lineView = mParentView.findViewById(R.id.view_line);
            if (lineView != null) {
                lineView.setVisibility(View.VISIBLE);
            }
        } else {
            View lineView = mParentView.findViewById(R.id.view_line);
            if (lineView != null) {
                lineView.setVisibility(View.GONE);
            }
        }
    }
}
