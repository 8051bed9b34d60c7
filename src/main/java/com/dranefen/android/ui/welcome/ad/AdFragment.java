/*
 * Shows a splash ad on the welcome screen and then opens the main screen. initView sizes the ad
 * area and starts a fetch whose listener is this fragment, so the ad SDK reports each event
 * through the callbacks below. Both dismissal and a failed load lead to toMainActivity. That
 * method forwards any Uri passed earlier through setData as navigation extras, then closes the
 * host activity.
 */
package com.dranefen.android.ui.welcome.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalbenor.net.util.L;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.home.schoolmate.fragment.ForwardContract;

public class AdFragment extends BaseFragmentV4<AdContract.Presenter> implements ForwardContract.View, SplashADListener{

    @BindView(R.id.rl_ad)
    RelativeLayout mAdRl;

    @BindView(R.id.rl_skip)
    RelativeLayout mSkipRl;

    @Override
    protected BasePresenter getPresenter() {
        return new AdPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setAdHeight();
        fetchSplashAD(getActivity(), mAdRl, mSkipRl, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", this, 0);
    }

    /**
     * Runs before the fetch so the ad is laid out at its final height. On a 1920-pixel-high
     * screen, 0.82 × 1920 = 1574.4, which the cast cuts down to 1574.
     */
    private void setAdHeight(){
        if(mAdRl.getLayoutParams()!=null){
            //广告区域占屏幕82%
            mAdRl.getLayoutParams().height = (int)(0.82*mDisplayMetrics.heightPixels);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.welcome_ad_layout;
    }

    /**
     * 拉取开屏广告并展示。
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param skipContainer 自定义的跳过按钮
     * @param appId         应用ID
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
                               String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // The custom skip view and this fragment as listener go to the SDK together.
        // fetchAndShowIn then fills the given container, and every later ad event arrives at this
        // fragment's callbacks.
        SplashAD splashAD = new SplashAD(activity,skipContainer, appId, posId, adListener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
        splashAD.preLoad();
    }

    @Override
    public void onADDismissed() {
        //广告关闭，跳转Main
        toMainActivity();
    }

    @Override
    public void onNoAD(AdError adError) {
        // The error message and code are joined with no separator before logging.
        Log.d("gdt_ad_mob",adError.getErrorMsg()+adError.getErrorCode());
        //广告没有加载出来，跳转Main
        toMainActivity();
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClicked() {
        //广点通自己的点击回调
        mPresenter.finishADTask();
    }

    @Override
    public void onADTick(long l) {

    }

    @Override
    public void onADExposure() {

    }

    @SuppressLint("HandlerLeak")
    Handler delay = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(getActivity()!=null) {
                toMainActivity();
            }
        }
    };

    private void toMainActivity() {
        // Each query parameter of the stored Uri becomes a string extra under the same name, so
        // ?id=5&tab=news gives the main screen id="5" and tab="news". Names come back as a set and
        // getQueryParameter returns the first value, so a repeated name passes only its first
        // value.
        Postcard postcard = ARouter.getInstance().build("/home/main");
        //接受推送消息
        if(data!=null){
            L.d("推送测试2"+data.toString());
            for (String name : data.getQueryParameterNames()) {
                postcard.withString(name, data.getQueryParameter(name));
            }
        }
        postcard.navigation();
        // Finishing the host takes the welcome screen off the back stack. The zero animation ids
        // turn off the switch transition.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
            //不使用Activity切换动画
            activity.overridePendingTransition(0, 0);
        }
    }
    /**
     * Launch Uri to forward; it has to be set before toMainActivity runs, and null means no
     * extras.
     */
    private Uri data;
    public void setData(Uri data){
        this.data=data;
    }
}
