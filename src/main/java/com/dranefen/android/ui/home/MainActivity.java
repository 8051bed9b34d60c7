/*
 * Hosts the home screen: a bottom TabLayout whose tabs switch fragments inside fl_content, plus
 * start-up work for location, version checking and jump urls. initView asks MainPresenter for the
 * tab list and the version, and the presenter answers through setBottomTab and setVersion.
 * Fragments live in mFragmentMap keyed by tab text and are created lazily in onTabSelected.
 * changeToFragment hides the current fragment and shows or adds the chosen one. selectPosition
 * comes from the intent's selectPosition extra, is applied once by setSelectPosition and is then
 * reset to -1.
 */
package com.dranefen.android.ui.home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zalbenor.net.util.L;
import com.shadow.lib.Shadow;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.FileDate;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.storage.OssDownloadListener;
import com.dranefen.android.storage.OssDownloadUtils;
import com.dranefen.android.ui.home.dk.DkFragment;
import com.dranefen.android.ui.home.entity.BottomTab;
import com.dranefen.android.ui.home.entity.response.GetAppVersionResponseBody;
import com.dranefen.android.ui.home.home.HomePageFragment;
import com.dranefen.android.ui.home.mine.MineFragment;
import com.dranefen.android.ui.home.schoolmate.LifeFragment;
import com.dranefen.android.ui.home.schools.ServerFragment;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.LocationUtils;
import com.dranefen.android.utils.StatusBarUtils;
import com.dranefen.android.view.FeedBackDialog;
import com.dranefen.android.view.VersionUpdateDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/home/main")
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View, TabLayout.OnTabSelectedListener {


    /**
     * Both views are bound optionally, so either may be null when the layout lacks its id.
     * setSelectPosition retries findViewById for the tab layout before giving up.
     */
    @Nullable
    @BindView(R.id.tl_tab)
    TabLayout mTabLayout;
    @Nullable
    @BindView(R.id.fl_content)
    FrameLayout mContentFl;

    /**
     * Keyed by tab text, which also becomes each fragment's title. Only the first tab's fragment
     * is created up front in initFragment; each of the others is created on its first selection
     * and reused after that.
     */
    private HashMap<String, BaseFragmentV4> mFragmentMap = new HashMap<>();
    /**
     * The fragment shown now. changeToFragment hides it before it shows the next one.
     */
    private Fragment mCurrentFragment;

    /**
     * -1 means no tab is pending. Any other value is a tab index, selected once by the next
     * initView or onResume.
     */
    @Autowired
    int selectPosition = -1;


    @Override
    protected BasePresenter getPresenter() {
        return new MainPresenter();
    }

    /**
     * The steps depend on their order. The listener is attached and the first fragment is put in
     * the map before getMainConfig adds tabs. Adding the first tab to an empty TabLayout selects
     * it, which runs onTabSelected and needs that fragment. getMainConfig calls setBottomTab
     * synchronously, so setSelectPosition already finds the tabs.
     */
    @Override
    protected void initView() {
        setTitle(R.string.app_name);
        mTabLayout.addOnTabSelectedListener(this);
        initFragment();
        initLocation();
        mPresenter.getMainConfig();
        mPresenter.checkVersion();
        initLogin();
        fullScreen();
        setAndroidNativeLightStatusBar(false);
        setSelectPosition();
        handlerJumpUrl();
        Shadow.sharedInstance().init(this);
    }

    /**
     * Called from both initView and onNewIntent, so the url extra of a fresh launch and of a
     * re-delivered intent are both followed. It runs for any intent that carries extras, and
     * passes the url string to JumpUrlUtils exactly as it was read.
     */
    private void handlerJumpUrl() {
        if (getIntent().getExtras() != null) {
            String url = getIntent().getExtras().getString("url");
            L.d("推送测试" + url);
            JumpUrlUtils.createJump(url).start();
        }
    }


    /**
     * Example: selectPosition 4 with five tabs shows the fifth tab's fragment and moves the
     * indicator, while an index with no tab is ignored. Every path except the missing-TabLayout
     * return resets the value to -1, so a pending index is applied at most once.
     */
    private void setSelectPosition() {
        if (selectPosition != -1) {
            if (mTabLayout == null) {
                mTabLayout = findViewById(R.id.tl_tab);
            }
            if (mTabLayout == null) {
                return;
            }
            TabLayout.Tab tabAt = mTabLayout.getTabAt(selectPosition);
            if (tabAt != null) {
                // onTabSelected is called directly to swap the fragment and the status bar.
                // setScrollPosition then moves the indicator to match.
                onTabSelected(tabAt);
                mTabLayout.setScrollPosition(selectPosition, 0, true);
            }

        }
        selectPosition = -1;
    }

    private void initLogin() {
        MemoryCatch.getInstance().isLogin();
    }

    /**
     * Seeds the map under the same text its tab will carry. onTabSelected and the location
     * callback then find this fragment by that key.
     */
    private void initFragment() {
        mFragmentMap.put("首页", new HomePageFragment().setTitle("首页"));
    }

    @Override
    public void setBottomTab(ArrayList<BottomTab> bottomTabs) {
        for (BottomTab bottomTab : bottomTabs) {
            TabLayout.Tab tabItem = mTabLayout.newTab();
            tabItem.setCustomView(R.layout.home_bottom_menu_layout);
            tabItem.setText(bottomTab.tabName);
            tabItem.setIcon(bottomTab.tabImg);
            mTabLayout.addTab(tabItem);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so handlerJumpUrl reads the new extras.
        // The new selectPosition is applied in onResume, which the lifecycle runs after
        // onNewIntent.
        setIntent(intent);
        selectPosition = intent.getIntExtra("selectPosition", -1);
        handlerJumpUrl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setSelectPosition();
    }

    @Override
    public void setVersion(GetAppVersionResponseBody versionResponseBody) {
        GetAppVersionResponseBody.AppVersion appVersion = versionResponseBody.data.appVersion;
        if (appVersion.needUpdate) {
            OssDownloadUtils ossDownloadUtils = new OssDownloadUtils(this);
            VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(this, "发现新版本 v" + appVersion.currentNewVersion, appVersion.updateDesc);
            versionUpdateDialog.setSkipBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    versionUpdateDialog.dismiss();
                }
            });
            versionUpdateDialog.show();

            // The head request supplies the size, shown on the update button, and the FileDate
            // that the later download needs.
            ossDownloadUtils.getFileHead(versionResponseBody.data.appVersion.apkOssConfig, new OssDownloadListener() {
                @Override
                public void onProgress(final int progress) {

                }

                @Override
                public void onSize(final String fileSize) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            versionUpdateDialog.setUpdateBtnText("立即升级 " + fileSize);
                        }
                    });
                }

                @Override
                public void onDownloadSuccess() {
                }

                @Override
                public void onDownloadFailure() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            versionUpdateDialog.setUpdateBtnText("下载失败");
                        }
                    });
                }

                @Override
                public void onFileDate(FileDate fileDate) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The update button gets its click handler only here, after a FileDate
                            // has arrived. Each tap downloads with that FileDate: progress 42 puts
                            // 42% into the button text, and success passes the same apkOssConfig
                            // to update.
                            versionUpdateDialog.setUpdateBtnListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //下载
                                    ossDownloadUtils.download(fileDate, versionResponseBody.data.appVersion.apkOssConfig, new OssDownloadListener() {
                                        @Override
                                        public void onProgress(final int progress) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    versionUpdateDialog.setUpdateBtnText("正在下载" + progress + "%");
                                                }
                                            });
                                        }

                                        @Override
                                        public void onSize(String fileSize) {

                                        }

                                        @Override
                                        public void onDownloadSuccess() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    versionUpdateDialog.setUpdateBtnText("正在安装，请稍后");
                                                    Toast.makeText(mContext, "下载完成,正在进行升级", Toast.LENGTH_SHORT).show();
                                                    ossDownloadUtils.update(appVersion.apkOssConfig);
                                                }
                                            });


                                        }

                                        @Override
                                        public void onFileDate(FileDate fileDate) {

                                        }

                                        @Override
                                        public void onDownloadFailure() {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    versionUpdateDialog.setUpdateBtnText("下载失败");
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }

                    });
                }
            });
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A map miss creates the fragment for one of four other titles, stores it under the tab
        // text, and reuses it on later selections. The title then picks the status bar: the home
        // title sets the light flag false and a transparent colour, and the school tab sets false
        // with action_bar_bg2. The remaining three set true with white.
        BaseFragmentV4 baseFragmentV4 = mFragmentMap.get(tab.getText());
        if (baseFragmentV4 == null) {
            if ("树洞".equals(tab.getText())) {
                baseFragmentV4 = new LifeFragment();
            } else if ("选校".equals(tab.getText())) {
                baseFragmentV4 = new ServerFragment();
            } else if ("我的".equals(tab.getText())) {
                baseFragmentV4 = new MineFragment();
            } else if ("倒计时".equals(tab.getText())) {
                baseFragmentV4 = new DkFragment();
            }
            baseFragmentV4.setTitle(tab.getText().toString());
            mFragmentMap.put(tab.getText().toString(), baseFragmentV4);
        }
        if (baseFragmentV4.getTitle().equals("首页")) {
            setAndroidNativeLightStatusBar(false);
            StatusBarUtils.setWindowStatusBarColor(this, android.R.color.transparent);
        } else if (baseFragmentV4.getTitle().equals("我的")) {
            setAndroidNativeLightStatusBar(true);
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        } else if (baseFragmentV4.getTitle().equals("选校")) {
            setAndroidNativeLightStatusBar(false);
            StatusBarUtils.setWindowStatusBarColor(this, R.color.action_bar_bg2);
        } else if (baseFragmentV4.getTitle().equals("树洞")) {
            setAndroidNativeLightStatusBar(true);
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        } else if (baseFragmentV4.getTitle().equals("倒计时")) {
            setAndroidNativeLightStatusBar(true);
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        }
        // Every selection, reselection included, is reported to Umeng as a home_tab event whose
        // name is the tab text.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", tab.getText().toString());
        MobclickAgent.onEvent(this.mContext, "home_tab", map);
        changeToFragment(baseFragmentV4);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting reruns the whole selection, so the status bar update and the analytics event
        // fire again. changeToFragment then hides and shows the same fragment in one transaction,
        // which leaves it visible.
        onTabSelected(tab);
    }


    /**
     * Hides the previous fragment instead of removing it, so each fragment keeps its view between
     * switches. An already added fragment is shown; a new one is added to fl_content.
     * commitAllowingStateLoss lets a switch go through even after state has been saved, though
     * such a change may not survive a restore.
     */
    private synchronized void changeToFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            fragmentTransaction.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fl_content, fragment);
        }
        mCurrentFragment = fragment;
        fragmentTransaction.commitAllowingStateLoss();
    }



    /**
     * RxPermissions emits one combined result for the three permissions and then completes.
     * Location therefore starts in onComplete whether or not they were granted, and onError only
     * shows the advice toast.
     */
    private void initLocation() {
        new RxPermissions(this).request("android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_SETTINGS").subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(MainActivity.this, "建议打开定位，为您提供更好的服务！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                //定位工具，开始获取本地地址
                LocationUtils.getInstance().getLocation(MainActivity.this, new AMapLocationListener() {
                    @RequiresApi(api = 23)
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        // Each fix is stored in MemoryCatch and pushed to the home fragment, which
                        // initFragment put in the map before initLocation runs.
                        MemoryCatch.getInstance().setLocation(aMapLocation);
                        HomePageFragment homePageFragment = (HomePageFragment) mFragmentMap.get("首页");
                        homePageFragment.setLocation(aMapLocation);
                    }
                });
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI, so Umeng share flows started from this activity
        // receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.main_layout;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    public void onBackPressed() {
        // MemoryCatch.enableBack decides whether this press leaves the screen. Otherwise a toast
        // prompts for another press and the feedback dialog may appear.
        if (MemoryCatch.getInstance().enableBack()) {
            super.onBackPressed();
        } else {
            showFeedBackDialog();
            Toast.makeText(this, "再按一次退出掌上校信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Built on the first qualifying back press and kept for the activity's lifetime.
     */
    private FeedBackDialog mFeedBackDialog;

    private void showFeedBackDialog() {
        // Builds and shows the dialog only while none exists and MemoryCatch holds feedback with a
        // non-empty jumpUrl. After the first build the outer null check fails, so later presses
        // never reach the show call.
        if (null == mFeedBackDialog && MemoryCatch.getInstance().getFeedBack() != null) {
            if (TextUtils.isEmpty(MemoryCatch.getInstance().getFeedBack().jumpUrl)) {  //如果跳转地址为空   不进行弹窗提示
                return;
            }
            if (null == mFeedBackDialog) {
                mFeedBackDialog = new FeedBackDialog(this, MemoryCatch.getInstance().getFeedBack().typeName, MemoryCatch.getInstance().getFeedBack().name);
                mFeedBackDialog.setUpdateBtnText(MemoryCatch.getInstance().getFeedBack().typeImg);
                // Skip closes the dialog and finishes the activity. The other button closes it and
                // opens jumpUrl with typeName as the web title.
                mFeedBackDialog.setSkipBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFeedBackDialog.dismiss();
                        finish();
                    }
                });
                mFeedBackDialog.setUpdateBtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFeedBackDialog.dismiss();
                        JumpUrlUtils.createJump(MemoryCatch.getInstance().getFeedBack().jumpUrl).with("webTitle", MemoryCatch.getInstance().getFeedBack().typeName).start();
                    }
                });
            }
            if (mFeedBackDialog.isShowing()) return;
            mFeedBackDialog.show();
        }
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // FLAG_SHOW_BAR keeps the status and navigation bars visible after the base toolbar setup.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init();
    }



}
