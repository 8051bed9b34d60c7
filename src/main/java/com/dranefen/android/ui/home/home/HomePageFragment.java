/*
 * Builds the home tab: a collapsing header with search, scan and an optional city label, then an
 * ad banner, a menu grid, a notice line, a service grid, news tabs over a pager and a red-package
 * button. initView wires the views and asks the presenter for main and ad data, and results arrive
 * through the HomeContract.View setters. Pull-to-refresh or a network retry repeats the same two
 * requests. Scrolling the app bar fades the toolbar from clear to white and switches the
 * status-bar style past 80% collapse. Red-package requests end in setRedPackageView, which shows a
 * dialog or opens the package, and setRedPackageResult, which opens the result page.
 */
package com.dranefen.android.ui.home.home;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.MainActivity;
import com.dranefen.android.ui.home.PicassoImageLoader;
import com.dranefen.android.ui.home.adapter.MenuAdapter;
import com.dranefen.android.ui.home.adapter.ServerAdapter;
import com.dranefen.android.ui.home.entity.AppConfig;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.home.home.adapter.HomeNewsAdapter;
import com.dranefen.android.ui.home.home.dialog.RedPackageDialog;
import com.dranefen.android.ui.news.entity.NewsFilter;
import com.dranefen.android.ui.school.entity.SchoolProfile;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.view.MyGridView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Objects;

@RequiresApi(api = Build.VERSION_CODES.M)
public class HomePageFragment extends BaseFragmentV4<HomePresenter> implements HomeContract.View,View.OnClickListener,OnRefreshListener {
    @BindView(R.id.cl_parent)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.app_bar_topic)
    AppBarLayout mAppBarLl;
    @BindView(R.id.toolbar_layout_topic)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_refresh_bg)
    ImageView mRefreshBgIv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rl_search)
    RelativeLayout mSearchRl;
    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.rv_menu)
    RecyclerView mMenuView;

    @BindView(R.id.ll_notice)
    LinearLayout mNoticeLl;
    @BindView(R.id.tv_notice)
    TextView mNoticeTv;

    @BindView(R.id.tb_menu)
    TabLayout mMenuTl;
    @BindView(R.id.vp_news)
    ViewPager mNewsVp;

    @BindView(R.id.ll_server)
    LinearLayout mServerLl;
    @BindView(R.id.gv_server)
    MyGridView mServerGv;
    @BindView(R.id.tv_left)
    TextView mLocationTv;
    @BindView(R.id.tv_right)
    TextView mScanTv;
    @BindView(R.id.tv_refresh_status)
    TextView mRefreshStatusTv;
    @BindView(R.id.tv_red_package)
    TextView mRedPackageTv;


    /**
     * Host activity, cast in initView. The offset listener uses it to switch the status-bar style.
     */
    private MainActivity mMainActivity;

    /**
     * Created on the first non-empty menu list and reused afterwards, so the grid keeps one
     * adapter.
     */
    private MenuAdapter mMenuAdapter;

    private ServerAdapter mServerAdapter;

    /**
     * Holds 120dp converted to pixels once initView runs. It stays -1 until then.
     */
    private int mTitleFadeHeight = -1;
    /**
     * Created the first time setRedPackageView needs it and reused for later prompts.
     */
    private RedPackageDialog mRedPackageDialog;
    /**
     * Set once setRedPackageConfig has auto-opened the prompt, so later config deliveries to this
     * instance do not open it again.
     */
    private boolean redPackageShow;

    /**
     * Runs on a tap of the red-package text and is also called from setRedPackageConfig. It logs
     * an analytics event, then puts the login check inside the Runnable handed to
     * mPresenter.checkPermission. Logged-out users are sent to the login route instead of
     * requesting a package.
     */
    @OnClick(R.id.tv_red_package)
    void showRedPackage(){
        MobclickAgent.onEvent(getContext(),"redPackage_homepage_show_click");
        mPresenter.checkPermission(new Runnable() {
            @Override
            public void run() {
                if (MemoryCatch.getInstance().isLogin()){
                    // Passes false here; the dialog path passes true when it has no package id.
                    mPresenter.getRedPackage(false);
                }else{
                    JumpUrlUtils.createJump("/account/login").start();
                }
            }
        });
    }
    @Override
    protected int getLayoutResourceId() {
        return R.layout.home_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView(final Bundle bundle) {
        // The cast assumes MainActivity is the host; any other host throws ClassCastException
        // here.
        mMainActivity = (MainActivity) getActivity();

        // Pushes the search bar down by the status-bar height and adds 20dp right and 10dp bottom
        // margins. The cast requires the bar's layout params to be Toolbar ones.
        if (mSearchRl.getLayoutParams() != null) {
            ((Toolbar.LayoutParams) mSearchRl.getLayoutParams()).setMargins(0,
                    mStatusBarHeight,
                    UIUtil.dip2px(Objects.requireNonNull(getContext()), 20),
                    UIUtil.dip2px(getContext(), 10));
        }

        mSearchEt.setOnClickListener(this);
        mScanTv.setOnClickListener(this);
        // Configures the banner before getAd below can deliver images.
        setBanner();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mMenuView.setLayoutManager(gridLayoutManager);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        mLocationTv.setVisibility(View.GONE);
        // Both requests go out on creation, and onRefresh repeats the same pair.
        mPresenter.getMain();
        mPresenter.getAd();
        mSmartRefreshLayout.setOnRefreshListener(this);
        // Only pull-down is used; the footer below is set, but load-more stays off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // A drag rate of 0.9 moves the header slightly less than the finger. A refresh triggers at
        // 70% of the header height, and the header can't be pulled past 100% of it.
        mSmartRefreshLayout.setDragRate(0.9f);
        mSmartRefreshLayout.setHeaderTriggerRate(0.7f);
        mSmartRefreshLayout.setHeaderMaxDragRate(1f);
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(Objects.requireNonNull(getActivity())));
        // Mirrors the refresh state in the status label: loading, pull to refresh, or release to
        // refresh. Any other state leaves the last text in place.
        mSmartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener(){
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                if (newState == RefreshState.Refreshing){
                    mRefreshStatusTv.setText("努力加载中");
                }else if(newState == RefreshState.PullDownToRefresh){
                    mRefreshStatusTv.setText("下拉刷新");
                }else if(newState == RefreshState.ReleaseToRefresh){
                    mRefreshStatusTv.setText("松开刷新");
                }
            }
        });
        // Loads an animated GIF into the refresh background image.
        Glide.with(getActivity()).asGif().load("https://assets.example/ad.gif").into(mRefreshBgIv);
        // The indicator width follows the tab text rather than the whole tab.
        mMenuTl.setTabIndicatorFullWidth(false);
        mTitleFadeHeight = UIUtil.dip2px(Objects.requireNonNull(getContext()), 120);

        mAppBarLl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                double percent = 1.0;
                // Offsets beyond mTitleFadeHeight keep percent at 1.0, so the toolbar stays opaque
                // once collapsed that far.
                if (Math.abs(verticalOffset) * 1.0 <= mTitleFadeHeight) {
                    double offset = Math.abs(verticalOffset) * 1.0;
                    // percent is the collapse fraction, capped at 1.0. For example, with mTitleFadeHeight
                    // = 360px (120dp at 3x density) and verticalOffset = -180, percent = 0.5 and
                    // the toolbar alpha is (int)(0.5*255) = 127.
                    percent = offset / (mTitleFadeHeight * 1.0);
                }
                // Past 80% collapse it passes true. For example, an offset of -300 with a 360px
                // fade height gives percent 0.83.
                mMainActivity.setAndroidNativeLightStatusBar(percent > 0.8);
                // Alpha 0 when expanded, 255 (opaque white) once collapsed by mTitleFadeHeight or more.
                mToolbar.setBackgroundColor(Color.argb((int) (percent * 255), 255, 255, 255));//AppBar从透明到白色渐变

            }
        });

        mRedPackageTv.setVisibility(MemoryCatch.getInstance().isSh() ? View.GONE : View.VISIBLE);

        // The tabs take their titles from the pager's adapter, which setNewsFilters supplies once
        // filters arrive.
        mMenuTl.setupWithViewPager(mNewsVp);
    }

    private void setBanner() {
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new PicassoImageLoader());
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        // Auto-play advances every 8000 ms.
        mBanner.setDelayTime(8000);
        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes the cached advertisement list in MemoryCatch, not the list
                // passed to setAdvertisement, so the two must hold the same items in the same
                // order.
                AppConfig appConfig = MemoryCatch.getInstance().getAppConfigResponseBody().data.advertisement.get(position);
                String jumpUrl = appConfig.jumpUrl;
                String webTitle = appConfig.name;
                // Opens the web view route with the ad's name as its title and its jumpUrl as its
                // address.
                ARouter.getInstance().build("/webview/home")
                        .withString("webTitle",webTitle)
                        .withString("webUrl", jumpUrl)
                        .navigation();
            }
        });

    }

    @Override
    public void setAdvertisement(ArrayList<AppConfig> data) {
        // start applies the new list. The lifecycle methods below pause and resume auto-play.
        mBanner.setImages(data);
        mBanner.start();
    }

    @Override
    public void setSchoolList(ArrayList<SchoolProfile> schoolProfiles) {

    }

    @Override
    public void setMenu(ArrayList<AppConfig> data) {

        // For a non-empty list, the adapter is created once, later refreshes only swap its data,
        // and the grid is shown.
        if (data != null && !data.isEmpty()) {
            if (mMenuAdapter == null) {
                mMenuAdapter = new MenuAdapter(getActivity(), data);
                mMenuView.setAdapter(mMenuAdapter);
            } else {
                mMenuAdapter.setMenuList(data);
            }
            mMenuView.setVisibility(View.VISIBLE);
        } else {
            // For an empty or null list, the grid is hidden only if an existing adapter holds no
            // items. Earlier items stay visible, and with no adapter the visibility is left as it
            // was.
            if (mMenuAdapter != null && mMenuAdapter.getItemCount() == 0) {
                mMenuView.setVisibility(View.GONE);
            }
        }
        // Ends the pull-to-refresh animation. In this file only this setter and setNoNetWork
        // finish a refresh, so a refresh ends when the menu or a network failure is reported.
        mSmartRefreshLayout.finishRefresh();

    }

    @Override
    public void setNoNetWork(boolean show) {
        // mNoNetWorkLl is a field of the base fragment and is checked for null before use.
        if (mNoNetWorkLl != null)
            mNoNetWorkLl.setVisibility(show ? View.VISIBLE : View.GONE);
        // Finishing both directions stops the header spinner even though load-more is disabled.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }


    //网络断开重连执行内容
    @Override
    public void reTry() {
        super.reTry();
        // Repeats the pull-to-refresh requests after the base class has handled the retry.
        onRefresh(mSmartRefreshLayout);
    }

    @Override
    public void setNotice(final ArrayList<AppConfig> notice) {
        if (notice != null && !notice.isEmpty()){
            // setText clears earlier text before the names are appended, so repeated calls don't
            // pile up. For names A and B the label reads "热门资讯:  A  B".
            mNoticeTv.setText("热门资讯:");
            for (AppConfig config:notice
                 ) {
                mNoticeTv.append("  "+ config.name);
            }
            mNoticeLl.setVisibility(View.VISIBLE);
            // A tap opens only the first notice's jumpUrl, whatever names the line shows.
            mNoticeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUrlUtils.createJump(notice.get(0).jumpUrl,notice.get(0).name).start();
                }
            });
        }else{
            mNoticeLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPersonalServer(ArrayList<AppConfig> data) {
        if (data == null || data.isEmpty()){
            mServerLl.setVisibility(View.GONE);
        }else{
            // The adapter is rebuilt from each non-empty list so later lists are shown.
            mServerAdapter = new ServerAdapter(getActivity(),data);
            mServerGv.setAdapter(mServerAdapter);
            mServerLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setNewsFilters(ArrayList<NewsFilter> newsFilters) {
        // Keeps two pages on each side of the current one alive, so switching to nearby tabs does
        // not rebuild them.
        mNewsVp.setOffscreenPageLimit(2);
        // A null or empty list leaves any previous adapter and tabs in place.
        if (newsFilters != null && !newsFilters.isEmpty()){
            HomeNewsAdapter adapter = new HomeNewsAdapter(getChildFragmentManager(),newsFilters);
            mNewsVp.setAdapter(adapter);
        }
    }

    @Override
    public void setRedPackageView(final int id, boolean hasLocal, String redPackageName) {
        // There are three cases. If hasLocal is set and the id is real, the package opens at once.
        // Otherwise the dialog appears, and its button requests a new package when the id is -1 or
        // opens the given id.
        if (hasLocal && id != -1){
            mPresenter.openRedPackage(id);
        }else{
            if (mRedPackageDialog == null){
                mRedPackageDialog = new RedPackageDialog(getContext());
            }
            // The listener is replaced on each call because it captures this call's id.
            mRedPackageDialog.setOpenClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (id == -1){
                        mPresenter.getRedPackage(true);
                    }else{
                        mPresenter.openRedPackage(id);
                    }
                }
            });
            mRedPackageDialog.show();
            // The name is set after show, on the reused dialog instance.
            mRedPackageDialog.setRedPackageName(redPackageName);
            // Only the dialog path records in MemoryCatch that the prompt was shown; the
            // direct-open branch above does not.
            MemoryCatch.getInstance().setRedShow();
        }
    }

    @Override
    public void setRedPackageResult(GetRedPackageResponse redPackageResponse) {
        // Passes the whole response to the red-package result route.
        JumpUrlUtils.createJump("/integral/redPackage")
                .with("redPackageResult",redPackageResponse)
                .start();
    }

    @Override
    public void setRedPackageConfig(AppConfig appConfig) {
        //是否开始拆红包
        if (appConfig != null && "1".equals(appConfig.jumpUrl) && !redPackageShow && MemoryCatch.getInstance().isLogin() && !MemoryCatch.getInstance().todayShow() ){
            redPackageShow = true;
            // Goes through the same analytics and permission path as a tap.
            showRedPackage();
        }
    }

    /**
     * Auto-play runs only between onStart/onResume and onPause/onStop, so the banner does not
     * cycle while the fragment is off screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        mBanner.stopAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        //结束轮播
        mBanner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        mBanner.startAutoPlay();
    }

    @Override
    public void onClick(View view) {
        // The search field opens the search route, and the scan label goes through the camera
        // permission request.
        switch (view.getId()) {
            case R.id.et_search:
            case R.id.et_search_copy:
                ARouter.getInstance().build("/home/search").navigation();
                break;
            case R.id.tv_right:
                scan();
                break;
            default:
                break;
        }
    }


    private void scan() {
        // onNext receives whether the camera permission was granted. If it was, the scan route
        // opens; if not, a long toast is shown. Errors and completion are ignored.
        new RxPermissions(Objects.requireNonNull(getActivity())).request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    ARouter.getInstance().build("/scan/home").navigation();
                } else {
                    Toast.makeText(getActivity(), "建议打开摄像头全向，方便为您提供扫码服务！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Shows the city from a location fix. A null fix leaves the label as it was, which is hidden
     * after initView.
     */
    public void setLocation(AMapLocation location) {
        if (location != null){
            mLocationTv.setText(location.getCity());
            mLocationTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMain();
        mPresenter.getAd();
    }
}
