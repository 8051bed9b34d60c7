/*
 * Splash screen at router path "/welcome/main". It requests phone-state, storage and fine-location
 * permissions and shows a flash fragment while waiting. It asks the presenter for app config and
 * registers push. On its first onStart it initialises preferences and the ad library's
 * multi-process flag. When the permission stream ends or fails, it posts to a main-thread handler.
 * The handler swaps in the ad fragment only if all three permissions were granted. Otherwise it
 * routes to "/home/main", forwarding the launch URI's query parameters, and finishes.
 */
package com.dranefen.android.ui.welcome;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.push.PushManager;
import com.dranefen.android.ui.welcome.ad.AdFragment;
import com.dranefen.android.ui.welcome.entity.AppConfigBean;
import com.dranefen.android.ui.welcome.flash.FlashFragment;
import com.dranefen.android.utils.SharedPreferencesHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

@Route(path = "/welcome/main")
public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.View {

    RelativeLayout mAdRl;

    private FlashFragment mFlashFragment;

    private AdFragment mAdFragment;

    private boolean mHasInit;

    /**
     * Each flag turns true only when its own permission is reported granted; a denial leaves it
     * false.
     */
    private boolean mReadPermission, mLocationPermission, mWritePermission;

    // Shows the ad only when all requested permissions were granted
    @SuppressLint("HandlerLeak")
    Handler delay = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (mReadPermission && mWritePermission && mLocationPermission) {
                showAdFragment();
            } else {
                toMainActivity();
            }
        }
    };

    @Override
    protected BasePresenter getPresenter() {
        return new WelcomePresenter();
    }

    @Override
    protected void initView() {
        // The permission request starts before the flash fragment is added; the result arrives
        // later through the handler.
        getAppPermission();
        mPresenter.getAppConfig();
        this.setDefaultFragment();
        initPush();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guards the one-time setup so that returning to this activity later does not run initDB
        // again.
        if (!mHasInit) {
            mHasInit = true;
            initDB();
        }
    }

    private void initDB() {
        SharedPreferencesHelper.init(getApplicationContext());
        MultiProcessFlag.setMultiProcess(true);
        initIm();
    }

    private void initBugly() {
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false);
    }

    private void initBack() {
        BGASwipeBackHelper.init(getApplication(), new ArrayList());
    }

    private void initPush() {
        new PushManager(getApplicationContext()).register();
    }


    private void setDefaultFragment() {
        if (mFlashFragment == null) {
            mFlashFragment = new FlashFragment();
        }
        // Uses add because the container is still empty at this point; showAdFragment later uses
        // replace to swap this fragment out.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_parent, mFlashFragment).commitAllowingStateLoss();
    }

    private void showAdFragment() {
        if (mAdFragment == null) {
            mAdFragment = new AdFragment();
        }
        // Hands the launch URI to the ad fragment, so deep-link data is not lost on the ad path.
        mAdFragment.setData(getIntent().getData());
        // commitAllowingStateLoss avoids the exception a plain commit throws once state is saved,
        // for example if the handler message arrives while the activity is stopping.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_parent, mAdFragment).commitAllowingStateLoss();
    }

    @SuppressLint("CheckResult")
    private void getAppPermission() {
        // requestEach emits one Permission per requested name, so onNext runs once for each of the
        // three permissions and then onComplete fires.
        new RxPermissions(this).requestEach(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission value) {
                        if (value.granted) {
                            if (TextUtils.equals(value.name, Manifest.permission.READ_PHONE_STATE)) {
                                mReadPermission = true;
                            } else if (TextUtils.equals(value.name, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                mWritePermission = true;
                            } else if (TextUtils.equals(value.name, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                mLocationPermission = true;
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error takes the same route as completion. Flags not yet set stay
                        // false, so this path ends in toMainActivity.
                        delay.sendEmptyMessageDelayed(0, 0);
                    }

                    @Override
                    public void onComplete() {
                        // Posting to the handler, even with zero delay, defers the screen decision
                        // to a later main-loop turn instead of running it inside the subscriber.
                        delay.sendEmptyMessageDelayed(0, 0);
                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    private void toMainActivity() {
        Postcard postcard = ARouter.getInstance().build("/home/main");
        if (getIntent() != null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                // Each query parameter becomes a string extra on the home route; a query
                // "id=5&tab=2" gives extras id="5" and tab="2". For a repeated key,
                // getQueryParameter returns its first value.
                for (String key : uri.getQueryParameterNames()) {
                    postcard.withString(key, uri.getQueryParameter(key));
                }
            }
        }
        postcard.navigation();
        // Finishing removes the splash from the back stack, and the zero animations make the
        // switch appear instant.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void setAppConfig(AppConfigBean appConfigBean) {
    }


    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Hides the status bar so the splash fills the screen.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.welcome_layout;
    }


    private void initIm() {

    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is reported as unsupported, so the splash cannot be swiped away.
        return false;
    }
}
