/*
 * Shows the outcome of opening a red packet and is reached through the router path on the class.
 * initView reads the GetRedPackageResponse passed as the "redPackageResult" extra, picks at most
 * one tip toast from its flags, and asks the presenter for an ad and for the receiver list. It
 * then fills the amount, sender and progress views itself. The presenter calls back into
 * setAdView, setRedPackagePartake and setRedPackageFB. A click on the ad leads to setRedPackageFB
 * appending the extra amount, and onResume later shows that bonus as a toast. The share button
 * builds a web link from the same stored response.
 */
package com.dranefen.android.ui.integral.redpackage;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.entity.RedPackage;
import com.dranefen.android.ui.home.entity.RedPackageUser;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.integral.adapter.RedPackagePartakeAdapter;
import com.dranefen.android.ui.integral.entity.response.GetRedPackageFbResponse;
import com.dranefen.android.utils.IntegralToast;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.ShareUtils;
import com.dranefen.android.view.MyListView;
import com.dranefen.android.view.RoundedImageView;

import java.util.ArrayList;

@Route(path = "/integral/redPackage")
public class RedPackageResultActivity extends BaseActivity<RedPackageResultPresenter> implements RedPackageResultContract.View {

    @BindView(R.id.ll_ad)
    LinearLayout mAdLl;

    @BindView(R.id.lv_red_package)
    MyListView mRedPackageLv;

    @BindView(R.id.tv_amount)
    TextView mAmountTv;

    @BindView(R.id.iv_head)
    RoundedImageView mHeadIv;

    @BindView(R.id.tv_red_package_name)
    TextView mRedPackageTv;

    @BindView(R.id.tv_tips)
    TextView mRedPackageTipsTv;

    @BindView(R.id.tv_right)
    TextView mRightTv;

    /**
     * Response taken from the launching intent. It stays null when the intent has no extras, so
     * every reader checks it, its data and its redPackage before use.
     */
    private GetRedPackageResponse mRedPackageResponse;

    @OnClick(R.id.tv_to_integral)
    void toIntegral() {
        // Opens the integral main page through its router path.
        JumpUrlUtils.createJump("/integral/main").start();
    }

    @OnClick(R.id.tv_share_red_package)
    void shareRedPackage() {
        // The analytics event is logged on every tap, even when there is no response to share.
        MobclickAgent.onEvent(this, "redPackage_homepage_open_result_share");
        // Nothing is shared unless the response, its data and its redPackage are all present.
        if (mRedPackageResponse != null && mRedPackageResponse.data != null && mRedPackageResponse.data.redPackage != null) {
            RedPackage redPackage = mRedPackageResponse.data.redPackage;
            UMWeb web = new UMWeb("https://a.app.qq.com/o/simple.jsp?pkgname=com.dranefen.android");
            web.setTitle("你的好友" + MemoryCatch.getInstance().getUser().memberNickname + ",送你一个红包福利，快来领取吧！");
            // The description joins this user's own amount from getCurrentRedAmount with the
            // surplus still left in the packet. If the user is not among the receivers, the amount
            // part is empty.
            web.setDescription("我获得了" + getCurrentRedAmount(redPackage) + "...，还有" +
                    this.mRedPackageResponse.data.redPackage.redPackageAmountSurplus + "...,等你来挑战");
            // Each finished, failed or cancelled share is reported as a short toast, and onStart
            // does nothing.
            ShareUtils.share((AppCompatActivity) mContext, web, new UMShareListener() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    Toast.makeText(mContext, share_media.getName(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }
            });
        }
    }

    /**
     * Returns, as text, the amount of the first receiver whose memberId equals the stored user id;
     * an amount of 12 gives "12". Returns "" when receiveUsers is null or holds no match.
     */
    private String getCurrentRedAmount(RedPackage redPackage) {
        if (redPackage.receiveUsers != null) {
            for (RedPackageUser redPackageUser : redPackage.receiveUsers) {
                if (TextUtils.equals(redPackageUser.memberId, MemoryCatch.getInstance().getUserId())) {
                    return redPackageUser.userReceiveAmount + "";
                }
            }
        }
        return "";
    }

    @Override
    protected BasePresenter getPresenter() {
        return new RedPackageResultPresenter();
    }

    @Override
    protected void initView() {
        // The ad request starts before the extras are read, so it runs even when initView returns
        // early below.
        mPresenter.getAd();
        setTitle("");
        // Without extras the response stays null. The later calls then change nothing, except that
        // the analytics event is logged and initFB still runs.
        if (getIntent().getExtras() != null) {
            mRedPackageResponse = (GetRedPackageResponse) getIntent().getExtras().getSerializable(
                    "redPackageResult");
            // Extras that lack a redPackage end initView here, so the receiver list, the amount
            // views, the analytics event and the right-hand toolbar text are all skipped.
            if (mRedPackageResponse == null || mRedPackageResponse.data == null || mRedPackageResponse.data.redPackage == null) {
                return;
            }
            // At most one toast is shown. A packet already awarded shows the multiplier tip when
            // showTips is set, otherwise the already-claimed tip. A packet not awarded shows the
            // new-user tip before considering showTips.
            if (mRedPackageResponse.data.redPackage.hasAward) {
                if (mRedPackageResponse.data.redPackage.showTips) {
                    IntegralToast.showToast(mContext, "点击广告,随机翻2-8倍！(注： 每天只能使用一次)");
                } else {
                    IntegralToast.showToast(mContext, "已领取过当日红包");
                }
            } else if (mRedPackageResponse.data.redPackage.showNewUserTips) {
                IntegralToast.showToast(mContext, "首页再点击红包，还能再领取一个“每日红包”！");
            } else if (mRedPackageResponse.data.redPackage.showTips) {
                IntegralToast.showToast(mContext, "点击广告,随机翻2-8倍！(注： 每天只能使用一次)");
            }
        }
        // The presenter passes receiveUsers back through setRedPackagePartake only when the whole
        // chain is present.
        mPresenter.getRedPackagePartake(mRedPackageResponse);
        setRedView();
        MobclickAgent.onEvent(this, "redPackage_homepage_open_result");
        initFB();
    }

    @Override
    protected void initToolBar() {
        // Makes the base toolbar transparent with a white title and its own back icon. Hides the
        // base divider line if the layout has one, and gives the status bar the red packet color
        // with light text.
        super.initToolBar();
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mToolbar.setNavigationIcon(R.drawable.icon_back_redpackage);
            mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }

        View view = mParentView.findViewById(R.id.view_line);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        ImmersionBar.with(this)
                .statusBarColor(R.color.red_package)      //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Sets the right-hand toolbar text and makes a tap on it repeat the ad multiplier tip; it
     * starts no request itself.
     */
    private void initFB() {
        mRightTv.setText("红包翻?倍");
        mRightTv.setTextColor(getResources().getColor(R.color.text_color_red_package));
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntegralToast.showToast(mContext, "点击广告,随机翻2-8倍！(注： 每天只能使用一次)");
            }
        });
    }

    private void setRedView() {
        // Fills the amount, sender and tip views from the stored response, and leaves them
        // unchanged when any part of it is missing.
        if (mRedPackageResponse == null || mRedPackageResponse.data == null || mRedPackageResponse.data.redPackage == null) return;
        RedPackage redPackage = mRedPackageResponse.data.redPackage;
        // The loop does not stop at a match, so if the user appeared twice the last amount would
        // show. With no match, mAmountTv keeps its layout text.
        if (redPackage.receiveUsers != null) {
            for (RedPackageUser redPackageUser : redPackage.receiveUsers) {
                if (TextUtils.equals(redPackageUser.memberId, MemoryCatch.getInstance().getUserId())) {
                    mAmountTv.setText(redPackageUser.userReceiveAmount + "");
                }
            }
        }

        // When the packet belongs to the current user, a fixed logo and fixed sender text are
        // shown. Otherwise the owner's avatar and nickname are used, and an empty avatar URL is
        // passed to Picasso as null.
        if (redPackage.redPackageBelongUser != null) {
            if (TextUtils.equals(redPackage.redPackageBelongUser.memberId, MemoryCatch.getInstance().getUserId())) {
                Picasso.with(this).load("https://cdn.example/icon_logo.png").into(mHeadIv);
                mRedPackageTv.setText("掌上校信给你发的红包");
            } else {
                Picasso.with(this).load(TextUtils.isEmpty(redPackage.redPackageBelongUser.memberHeadImgUrl) ? null : redPackage.redPackageBelongUser.memberHeadImgUrl).into(mHeadIv);
                mRedPackageTv.setText(redPackage.redPackageBelongUser.memberNickname + "给你发的红包");
            }
        }
        // Example: 3 receivers, a count of 10, a total of 100 and a surplus of 30 give 3/10 and
        // 70/100. A null receiver list counts as 0.
        int receivedCount = redPackage.receiveUsers == null ? 0 : redPackage.receiveUsers.size();
        mRedPackageTipsTv.setText(String.format("已领取%1$s/%2$s, 共%3$s/%4$s金币", receivedCount + "", redPackage.redPackageCount + "", (redPackage.redPackageAmount - redPackage.redPackageAmountSurplus) + "", redPackage.redPackageAmount + ""));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.integral_redpackage_layout;
    }

    @Override
    public void setAdView(NativeExpressADView adView) {
        // Called from the presenter's onADLoaded with the first loaded ad. Rendering starts before
        // the view is added to the ad container.
        adView.render();
        mAdLl.addView(adView);
    }

    @Override
    public void setRedPackagePartake(ArrayList<RedPackageUser> redPackageUsers) {
        // Each call installs a new adapter over the given receivers, replacing any earlier one.
        RedPackagePartakeAdapter redPackagePartakeAdapter = new RedPackagePartakeAdapter(this, redPackageUsers);
        mRedPackageLv.setAdapter(redPackagePartakeAdapter);
    }

    @Override
    public void setRedPackageFB(GetRedPackageFbResponse.ResponseBody data) {
        // Appends rather than sets, so the bonus follows the amount written by setRedView; a
        // second call would append again.
        mAmountTv.append(" + 额外翻倍" + data.integral);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getAwardStr() only returns the award once, so keep it
        String awardStr = mPresenter.getAwardStr();
        // Runs on each return to the screen, such as after the ad click has sent the user
        // elsewhere. A toast appears only once a bonus request has succeeded and stored the award.
        if (!TextUtils.isEmpty(awardStr)) {
            IntegralToast.showToast(getApplicationContext(), "恭喜额外获得" + awardStr + "金币！");
        }
    }
}
