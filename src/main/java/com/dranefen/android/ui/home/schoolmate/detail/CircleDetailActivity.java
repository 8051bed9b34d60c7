/*
 * Shows one schoolmate-circle post: author header, text, image grid, like state, a tab bar with a
 * pager, and native ads. initView hooks up the buttons, asks the presenter for tab titles and the
 * post, then builds the pager adapter. The presenter answers through setMenuDetail and
 * setSchoolmateCircleDetail, which fill the views, hand the post to the pager, jump to the
 * requested tab and rebuild the ads. The bottom buttons share the post, open a comment writer for
 * a result, or like it. A RESULT_OK from the writer switches to tab 1 and refreshes the comments.
 */
package com.dranefen.android.ui.home.schoolmate.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.home.schoolmate.adapter.ImgAdapter;
import com.dranefen.android.ui.home.schoolmate.adapter.SchoolmateDetailAdapter;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.utils.ShareUtils;
import com.dranefen.android.view.MyGridView;
import com.dranefen.android.view.MyViewPager;
import com.dranefen.android.view.UnequalSpacingTabLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/schoolmate/detail")
public class CircleDetailActivity extends BaseActivity<CircleDetailPresenter> implements CircleDetailContract.View, View.OnClickListener {

    /**
     * Request code for the comment writer. onActivityResult refreshes only when the result comes
     * back with this code.
     */
    public static final int REFRESH_CODE = 1001;

    /**
     * Filled from the intent by the generated injector. initView reads it, so injection has to
     * happen before initView.
     */
    @Autowired(name = "schoolmateCircleId")
    String schoolmateCircleId;

    /**
     * Kept as a string and turned into a pager index only in getSelectIndex.
     */
    @Autowired(name = "selectPosition")
    String selectPosition;

    /**
     * Keeps 0 when the intent has no "tag" extra, because the injector falls back to the field's
     * current value.
     */
    @Autowired(name = "tag")
    int tag;

    @BindView(R.id.sv_parent)
    NestedScrollView mParentSv;

    @BindView(R.id.ll_information)
    LinearLayout mInformationLl;

    @BindView(R.id.tb_menu)
    UnequalSpacingTabLayout mMenuTb;

    @BindView(R.id.iv_head)
    ImageView mSchoolmateHeadIv;

    @BindView(R.id.tv_nick_name)
    TextView mSchoolmateNickNameTv;

    @BindView(R.id.tv_content)
    TextView mCircleContentTv;

    @BindView(R.id.tv_sign)
    TextView mSchoolmateSignTv;

    @BindView(R.id.gv_img)
    MyGridView mSchoolmateImgGv;

    @BindView(R.id.vp_menu)
    MyViewPager mSchoolmateDetailVp;

    @BindView(R.id.rl_btn_1)
    RelativeLayout mMenu1Rl;

    @BindView(R.id.rl_btn_2)
    RelativeLayout mMenu2Rl;

    @BindView(R.id.rl_btn_3)
    RelativeLayout mMenu3Rl;

    @BindView(R.id.tv_zan)
    TextView mZanTv;

    @BindView(R.id.ll_ad)
    LinearLayout mAdLl;

    /**
     * Created in initView. setSchoolmateCircleDetail and onActivityResult both use it, so they
     * depend on initView having run first.
     */
    private SchoolmateDetailAdapter mSchoolmateDetailAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new CircleDetailPresenter();
    }

    @Override
    protected void initView() {
        setTitle("树洞正文");
        mMenu1Rl.setOnClickListener(this);
        mMenu2Rl.setOnClickListener(this);
        mMenu3Rl.setOnClickListener(this);

        // setSchoolmateCircleDetail uses the pager adapter created below, so the post callback has
        // to arrive after initView returns.
        mPresenter.getMenuDetail();
        mPresenter.getSchoolmateCircleDetail(schoolmateCircleId);

        mSchoolmateDetailAdapter = new SchoolmateDetailAdapter(getSupportFragmentManager());
        mSchoolmateDetailVp.setAdapter(mSchoolmateDetailAdapter);
        // Links the tab bar to the pager so that selecting a tab and swiping pages stay in step.
        mMenuTb.setupWithViewPager(mSchoolmateDetailVp);

        mInformationLl.setOnClickListener(this);
    }

    @Override
    public void setSchoolmateCircleDetail(SchoolmateCircle schoolmateCircle) {
        if (schoolmateCircle != null) {
            if (schoolmateCircle.user != null) {
                mSchoolmateNickNameTv.setText(schoolmateCircle.user.memberNickname);
                mSchoolmateSignTv.setText(schoolmateCircle.user.signature);
                Glide.with(this).load(schoolmateCircle.user.memberHeadImgUrl).into(mSchoolmateHeadIv);
            }
            mCircleContentTv.setText(schoolmateCircle.schoolmateCircleContent);
            // The grid shows whenever the image list is non-null, even if it is empty. Only more
            // than one image switches it to 3 columns. Otherwise the layout's column count
            // applies.
            if (schoolmateCircle.schoolmateCircleImg != null) {
                mSchoolmateImgGv.setVisibility(View.VISIBLE);
                if (schoolmateCircle.schoolmateCircleImg.size() > 1) {
                    mSchoolmateImgGv.setNumColumns(3);
                }
                mSchoolmateImgGv.setAdapter(new ImgAdapter(this, schoolmateCircle.schoolmateCircleImg, true));
            } else {
                mSchoolmateImgGv.setVisibility(View.GONE);
            }

            // Without a like list, the like view keeps its earlier icon and color.
            if (schoolmateCircle.schoolmateCircleZanMemberList != null) {
                boolean hasZan = false;
                for (UserObject user : schoolmateCircle.schoolmateCircleZanMemberList) {
                    // A user counts as "liked" when a non-empty member id in the list equals the
                    // logged-in user's id.
                    if (!TextUtils.isEmpty(user.memberId) && user.memberId.equals(MemoryCatch.getInstance().getUserId())) {
                        hasZan = true;
                    }
                }

                int drawableResId = R.drawable.icon_zan;
                if (hasZan) {
                    drawableResId = R.drawable.icon_has_zan;
                    mZanTv.setTextColor(getResources().getColor(R.color.action_bar_bg));
                } else {
                    mZanTv.setTextColor(getResources().getColor(R.color.text_color_grey));
                }
                Drawable drawable = getResources().getDrawable(drawableResId);
                // setCompoundDrawables draws using the drawable's bounds, so without this line the
                // icon would have no size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mZanTv.setCompoundDrawables(drawable, null, null, null);
            }

            mSchoolmateDetailAdapter.setCircleDetail(schoolmateCircle);
            // Jumps to the tab from the intent, for example "1" goes to the second page.
            mSchoolmateDetailVp.setCurrentItem(getSelectIndex(), true);
        }
        // Runs after every detail callback, including a null post.
        initAdView();
    }

    /**
     * Turns selectPosition into a page index, and uses 0 when it is null or not a number. For
     * example, "2" gives 2 and "abc" gives 0.
     */
    private int getSelectIndex() {
        int index = 0;

        try {
            index = Integer.parseInt(selectPosition);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return index;
    }

    private void initAdView() {
        // Clears earlier ads so repeated detail callbacks do not stack duplicates.
        mAdLl.removeAllViews();
        // When the isSh flag is set, no ads are requested and the container stays as it was
        // cleared.
        if (!MemoryCatch.getInstance().isSh()) {
            addBigAd();
            // The big ad is requested before the small ones, but views are added as each load
            // finishes, so their order in mAdLl follows callback arrival.
            int smallAdCount = 4;
            addSmallAd(smallAdCount);
        }
    }

    /**
     * Requests smallAdCount express ads and appends every view returned.
     */
    private void addSmallAd(int smallAdCount) {
        String appId = "YOUR_GDT_APP_ID";
        String posId = "YOUR_SMALL_AD_POS_ID";
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD adManager = new NativeExpressAD(mContext, adSize, appId, posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // The container becomes visible only once at least one ad arrives. Each view is
                // rendered and then added.
                if (list != null && !list.isEmpty()) {
                    for (NativeExpressADView nativeExpressADView : list) {
                        nativeExpressADView.render();
                        mAdLl.setVisibility(View.VISIBLE);
                        mAdLl.addView(nativeExpressADView);
                    }
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                // A click on an ad is reported to the presenter as a finished ad task.
                mPresenter.finishADTask();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }
        });
        adManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());
        // The count passed here is the number of ads asked for in one load.
        adManager.loadAD(smallAdCount);
    }

    /**
     * Requests 10 express ads but shows only one, chosen at random.
     */
    private void addBigAd() {
        String appId = "YOUR_GDT_APP_ID";
        String posId = "YOUR_BIG_AD_POS_ID";
        // 创建NativeExpressAD实例，设置广告监听器，加载广告数据
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD adManager = new NativeExpressAD(mContext, adSize, appId, posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (list != null && !list.isEmpty()) {
                    // 随机展示其中一条广告
                    int position = (int) (Math.random() * list.size());
                    NativeExpressADView nativeExpressADView = list.get(position);
                    // Every ad that is not shown is destroyed. Only the chosen one is rendered and
                    // kept.
                    for (NativeExpressADView unused : list) {
                        if (unused != nativeExpressADView) {
                            unused.destroy();
                        }
                    }
                    nativeExpressADView.render();
                    mAdLl.setVisibility(View.VISIBLE);
                    mAdLl.addView(nativeExpressADView);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                mPresenter.finishADTask();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }
        });

        adManager.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build());

        // 加载广告
        adManager.loadAD(10);
    }

    @Override
    public void setMenuDetail(ArrayList<String> menuList) {
        for (String s : menuList) {
            TabLayout.Tab tab = mMenuTb.newTab();
            tab.setText(s);
            mMenuTb.addTab(tab);
        }
        mMenuTb.setUnequalSpacing();
    }

    @Override
    public void onClick(View v) {
        // Read once per click. The header, share and like branches do nothing when the post has
        // not loaded yet.
        final SchoolmateCircle schoolmateCircle = mPresenter.getSchoolmateCircle();
        switch (v.getId()) {
            case R.id.ll_information:
                if (schoolmateCircle == null) {
                    return;
                }
                ARouter.getInstance().build("/account/information/homepage")
                        .withSerializable("userInfo", schoolmateCircle.user)
                        .navigation();
                break;
            case R.id.rl_btn_1:
                if (schoolmateCircle != null) {
                    ShareUtils.share(this, schoolmateCircle, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // Runs only when the share succeeds. It raises the server share count
                            // and then reports the share task.
                            mPresenter.addShareCount(schoolmateCircle.schoolmateCircleId);
                            Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                            mPresenter.finishShareTask(10000006);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
                }
                break;
            case R.id.rl_btn_2:
                // Unlike the other branches, this one passes the post even if it is null, under
                // the key "/schoolmate/circle".
                ARouter.getInstance().build("/schoolmate/writerComment")
                        .withSerializable("/schoolmate/circle", mPresenter.getSchoolmateCircle())
                        .navigation(this, REFRESH_CODE);
                break;
            case R.id.rl_btn_3:
                if (schoolmateCircle != null) {
                    mPresenter.addZan(schoolmateCircle.schoolmateCircleId);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REFRESH_CODE) {
                // Switches to the page at index 1 unless it is already selected. getTabAt(1) needs
                // at least two tabs.
                if (mMenuTb.getSelectedTabPosition() != 1) {
                    mMenuTb.getTabAt(1).select();
                    mSchoolmateDetailVp.setCurrentItem(1);
                }
                // Refreshing happens even when tab 1 was already showing.
                mSchoolmateDetailAdapter.setRefreshCommentList();
            }
        }
    }

    public void scrollToBottom() {
        // Posted so the scroll runs after pending layout, when fullScroll can see the final
        // content height.
        mParentSv.post(new Runnable() {
            @Override
            public void run() {
                mParentSv.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.schoomate_circle_detail_layout;
    }
}
