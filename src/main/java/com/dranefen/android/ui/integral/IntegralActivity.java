/*
 * Shows the user's coin balances, a grid of earning tasks, a promo banner and an ad banner, and
 * routes taps to other pages through JumpUrlUtils. initView sets up the toolbar button, the banner
 * image and the ad view, then asks mPresenter for the task menu. onResume asks for the balances
 * each time the page comes back to the foreground. The presenter answers through the
 * IntegralContract.View callbacks below, which fill the views or drive the red-package flow.
 * mBannerView is the only state shared between getAdView and onDestroy.
 */
package com.dranefen.android.ui.integral;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.home.home.dialog.RedPackageDialog;
import com.dranefen.android.ui.integral.adapter.GetIntegralAdapter;
import com.dranefen.android.ui.integral.contract.IntegralContract;
import com.dranefen.android.ui.integral.entity.GetIntegralObject;
import com.dranefen.android.ui.integral.entity.response.GetIntegralDetailResponse;
import com.dranefen.android.ui.integral.presenter.IntegralPresenter;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.StatusBarUtils;
import com.dranefen.android.view.MyGridView;

import java.util.ArrayList;

/**
 * 我的积分页面
 */

@Route(path = "/integral/main")
public class IntegralActivity extends BaseActivity<IntegralPresenter> implements IntegralContract.View , View.OnClickListener {
    @BindView(R.id.gv_menu) MyGridView mMenuGv;
    @BindView(R.id.ll_top) LinearLayout mTopLl;
    @BindView(R.id.iv_banner) ImageView mBannerIv;
    @BindView(R.id.tv_right) TextView mRightTv;
    @BindView(R.id.rl_ad) RelativeLayout mAdRl;
    @BindView(R.id.tv_current_day_integral) TextView mCurrentDayIntegralTv;
    @BindView(R.id.tv_current_integral) TextView mCurrentIntegralTv;
    @BindView(R.id.tv_all_integral) TextView mAllIntegralTv;
    /**
     * Created on the first dialog request and then reused, so repeated calls show the same dialog
     * instance.
     */
    private RedPackageDialog mRedPackageDialog;
    /**
     * Kept only so onDestroy can destroy the ad view that getAdView created.
     */
    private BannerView mBannerView;

    @OnClick(R.id.tv_exchange)
    void toExchange() {
        MobclickAgent.onEvent(this, "mine_integral_duihuan");
        JumpUrlUtils.createJump("/order/home").start();
    }

    @OnClick(R.id.tv_tixian)
    void toCash() {
        MobclickAgent.onEvent(this, "mine_integral_tixian");
        JumpUrlUtils.createJump("/integral/cash").start();
    }

    @OnClick(R.id.ll_history)
    void toHistory() {
        MobclickAgent.onEvent(this, "mine_integral_detail");
        JumpUrlUtils.createJump("/integral/history").start();
    }

    @Override
    protected BasePresenter getPresenter() {
        return new IntegralPresenter();
    }

    @Override
    protected void initView() {
        setTitle("我的金币");
        StatusBarUtils.setWindowStatusBarColor(this,R.color.orange);
        mBannerIv.setOnClickListener(this);
        setRightBtn();
        // Loads the promo image into mBannerIv; taps on it reach onClick through the listener set
        // above.
        Picasso.with(this).load("https://cdn.example/activity/choujiang.png").into(mBannerIv);
        MobclickAgent.onEvent(this, "mine_integral_main");
        // The menu arrives later through setMenuList; balances are requested in onResume instead,
        // which also runs after first creation.
        mPresenter.getMenu();
        getAdView();

    }

    @Override
    protected void initToolBar(){
        super.initToolBar();
        // Skips styling when mToolbar is null; otherwise makes it transparent with a white back
        // icon and title.
        if(mToolbar!=null) {
            mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mToolbar.setNavigationIcon(R.drawable.icon_back_white);
            mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        // Hides the toolbar divider only if the layout contains one.
        View mLineView = mParentView.findViewById(R.id.view_line);
        if(mLineView!=null){
            mLineView.setVisibility(View.GONE);
        }
        ImmersionBar.with(this).statusBarColor(R.color.orange).statusBarDarkFont(false).init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.integral_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so balances are fetched again after returning from the exchange,
        // cash-out or red-package pages.
        mPresenter.getIntegral();
    }

    @Override
    protected void onDestroy() {
        // Destroys the ad view before super.onDestroy and clears the field so a second destroy
        // cannot happen.
        if (mBannerView != null) {
            mBannerView.destroy();
            mBannerView = null;
        }
        super.onDestroy();
    }

    /**
     * Builds one banner ad, keeps it in mBannerView, sets a 30-second auto-refresh and reacts only
     * to clicks. It then loads the ad and adds the view to mAdRl.
     */
    private void getAdView() {
        BannerView bv = new BannerView(this, ADSize.BANNER, "YOUR_GDT_APP_ID", "YOUR_GDT_BANNER_POS_ID");
        mBannerView = bv;
        // 每30秒自动刷新广告
        bv.setRefresh(30);
        bv.setADListener(new BannerADListener() {

            @Override
            public void onNoAD(AdError error) {
            }

            @Override
            public void onADReceiv() {
                //广告加载成功时调用
            }

            @Override
            public void onADExposure() {
                // 广告曝光时调用
            }

            @Override
            public void onADClosed() {
                // banner消失时调用
            }

            // An ad click reports the ad task as finished to the presenter; every other listener
            // callback does nothing.
            @Override
            public void onADClicked() {
                //广告被点击时调用
                mPresenter.finishADTask();
            }

            @Override
            public void onADLeftApplication() {
                // 广告离开应用时调用
            }

            @Override
            public void onADOpenOverlay() {
            }

            @Override
            public void onADCloseOverlay() {
            }
        });
        bv.loadAD();
        this.mAdRl.addView(bv);
    }
    /**
     * Puts the customer-service icon at the left of mRightTv. setBounds to the intrinsic size is
     * needed because setCompoundDrawables draws nothing for a drawable with empty bounds.
     */
    private void setRightBtn() {
        Drawable drawable = getResources().getDrawable(R.drawable.icon_customer);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mRightTv.setCompoundDrawables(drawable, null,null,null);
        mRightTv.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Opens a chat deep link only when mPresenter.hasQQ() returns true; otherwise a
                // short toast asks the user to install the client.
                if(mPresenter.hasQQ()) {
                    Intent markIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
                    startActivity(markIntent);
                }else{
                    Toast.makeText(mContext,"请安装QQ客户端",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_banner:
                MobclickAgent.onEvent(this,"mine_integral_ad");
                // The activity page URL carries the cached user's token and hideBar=1 as query
                // parameters.
                JumpUrlUtils.createJump("https://web.example"+
                        "/activity/#/lucky?userToken="+
                        MemoryCatch.getInstance().getUser().userToken+
                        "&hideBar=1").start();
                break;
        }
    }

    @Override
    public void setMenuList(final ArrayList<GetIntegralObject> integralObjects) {
        // A new adapter replaces any earlier one each time the presenter delivers the menu.
        GetIntegralAdapter getIntegralAdapter = new GetIntegralAdapter(this,integralObjects);
        mMenuGv.setAdapter(getIntegralAdapter);
        mMenuGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(IntegralActivity.this, "mine_integral_zhuan");
                // position indexes straight into the list passed to the adapter, so both must be
                // the same list.
                GetIntegralObject integralObject = integralObjects.get(position);
                // An item with no jumpUrl triggers the red-package request after
                // mPresenter.checkPermission runs the Runnable. A logged-in user gets
                // getRedPackage(false) and anyone else is sent to login. An item with a jumpUrl
                // simply routes there.
                if(TextUtils.isEmpty(integralObject.jumpUrl)){
                    mPresenter.checkPermission(new Runnable() {
                        @Override
                        public void run() {
                            if(MemoryCatch.getInstance().isLogin()){
                                mPresenter.getRedPackage(false);
                            }else{
                                JumpUrlUtils.createJump("/account/login").start();
                            }
                        }
                    });
                }else{
                    JumpUrlUtils.createJump(integralObject.jumpUrl).start();
                }
            }
        });


    }

    @Override
    public void setIntegralDetail(GetIntegralDetailResponse.ResponseBody responseBody) {
        // Prepending "" turns each amount into text whatever its type; for example,
        // currentDayAmount 12 gives 今日获得12（金币）.
        this.mCurrentDayIntegralTv.setText(String.format("今日获得%s（金币）","" + responseBody.currentDayAmount));
        this.mCurrentIntegralTv.setText(String.format("当前余额：%s金币","" + responseBody.currentAmount));
        // The total is followed by spaces and an arrow; for example, 300 shows as "300   >".
        this.mAllIntegralTv.setText(responseBody.allAmount+"   >");
    }

    @Override
    public void setRedPackageView(final int id,boolean isAuto,String context) {
        // An automatic call with a real id opens the package at once with no dialog. An id of -1,
        // or any manual call, takes the dialog path.
        if(isAuto&&id!=-1){
            mPresenter.openRedPackage(id);
        }else {
            if(mRedPackageDialog == null) {
                mRedPackageDialog = new RedPackageDialog(mContext);
            }
            // The listener is replaced on every call so the button acts on this call's id. An id
            // of -1 asks for a new package with getRedPackage(true); any other id opens that
            // package.
            mRedPackageDialog.setOpenClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(id == -1){
                        mPresenter.getRedPackage(true);
                    }else{
                        mPresenter.openRedPackage(id);
                    }
                }
            });
            mRedPackageDialog.show();
            mRedPackageDialog.setRedPackageName(context);
        }
    }

    @Override
    public void setRedPackageResult(GetRedPackageResponse response) {
        // Hands the whole response to the result page under the key redPackageResult.
        JumpUrlUtils.createJump("/integral/redPackage")
                .with("redPackageResult",response)
                .start();
    }
}
