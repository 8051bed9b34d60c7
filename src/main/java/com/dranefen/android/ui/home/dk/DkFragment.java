/*
 * Shows the DK screen: a countdown to a stored target date with the total days and the
 * weekday-only days left, the current entry with its like count, and the top three avatars of a
 * ranking list. initView builds the action bar and asks DKPresenter for the time, the current
 * entry and the ranking; pull-to-refresh repeats those three calls. Each result arrives through a
 * DKContract.View setter. Three of these setters stop the refresh indicator, so it ends with
 * whichever of those results arrives first. Clicks start a like, and a share that sends an image
 * of the card layout.
 */
package com.dranefen.android.ui.home.dk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.home.entity.DKListDTO;
import com.dranefen.android.ui.home.entity.DKTime;
import com.dranefen.android.ui.home.entity.ZQListDTO;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.ShareUtils;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.view.IActionBarClickListener;
import com.dranefen.android.view.RoundedImageView;
import com.dranefen.android.view.refresh.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DkFragment extends BaseFragmentV4<DKPresenter> implements DKContract.View, IActionBarClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rl_action_bar)
    RelativeLayout mActionBarRl;

    @BindView(R.id.rv_bg)
    RoundedImageView mBgRv;

    @BindView(R.id.ll_parent)
    LinearLayout mParentLl;

    @BindView(R.id.iv_code)
    ImageView mCodeIv;

    @BindView(R.id.tv_dk_title)
    TextView mDKTitleTv;

    @BindView(R.id.tv_days)
    TextView mDaysTv;

    @BindView(R.id.tv_n_days)
    TextView mNDaysTv;

    @BindView(R.id.tv_zq_title)
    TextView mZqTitleTv;

    @BindView(R.id.rl_parent)
    RelativeLayout mParentRl;

    @BindView(R.id.tv_time_tips)
    TextView mTimeTipsTv;

    @BindView(R.id.tv_dk)
    TextView mDkTv;

    @BindView(R.id.sr_refresh)
    RefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.tv_user_name)
    TextView mUserNameTv;

    @BindView(R.id.tv_title_1)
    TextView mDKTitle1Tv;

    @BindView(R.id.cv_view)
    CountdownView mCountdownView;

    @BindView(R.id.rv_1)
    RoundedImageView mZQRv1;

    @BindView(R.id.rv_2)
    RoundedImageView mZQRv2;

    @BindView(R.id.rv_3)
    RoundedImageView mZQRv3;

    @BindView(R.id.tv_zan)
    TextView mZanTv;

    /**
     * Action bar helper created in initView around mActionBarRl.
     */
    private DKView mActionBarView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dk_layout;
    }

    @OnClick(R.id.tv_zan)
    void zanDK() {
        // The presenter ignores this until the current entry has loaded.
        mPresenter.zanDK();
    }

    @OnClick(R.id.iv_share)
    void onShare() {
        // The code image is made visible before rendering, so it is part of the shared bitmap.
        mCodeIv.setVisibility(View.VISIBLE);
        // Renders mParentRl at its current on-screen size; see convertViewToBitmap.
        Bitmap bitmap = convertViewToBitmap(mParentRl);

        final UMImage image = new UMImage(getActivity(), bitmap);
        image.setThumb(image);
        // getContext() is cast to AppCompatActivity, so the fragment must be hosted in one.
        ShareUtils.shareImg((AppCompatActivity) getContext(), image, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    @OnClick(R.id.ll_zq_list)
    void toZQList() {
        JumpUrlUtils.createJump("/dk/zqList").start();
    }

    @OnClick(R.id.tv_writer_title)
    void toWriterList() {
        JumpUrlUtils.createJump("/dk/gyList").start();
    }

    @OnClick(R.id.ll_main)
    void toGYList() {
        JumpUrlUtils.createJump("/dk/gyList").start();
    }
    @Override
    protected BasePresenter getPresenter() {
        return new DKPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mActionBarView = new DKView(getActivity(), mActionBarRl);
        mActionBarView.setActionBarClickListener(this);
        // Stops the left click from closing the Activity, and onLeftClick below is empty, so the
        // left button does nothing on this screen.
        mActionBarView.setLeftIsBack(false);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mActionBarRl.getLayoutParams();
        // Pushes the action bar below the status bar by changing the params object in place.
        params.topMargin = UIUtil.getStatusBarHeight(getActivity());
        String url = "https://cdn.example/bg_dk.png";
        Glide.with(getContext()).load(url).into(mBgRv);

        // This is the initial load; onRefresh repeats the same three calls.
        mPresenter.getDKTime();
        mPresenter.getCurrentGY();
        mPresenter.getZQList();
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onLeftClick(TextView leftTv) {

    }

    @Override
    public void setDKTime(DKTime dkTime) {
        // setDKTime, setZQList and setDKContent each end the refresh state, so the indicator stops
        // when the first of their results arrives.
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefrePullToBottomFinish();
        if(dkTime != null) {
            mDKTitleTv.setText(dkTime.title);
            // Underlines the weekday-only count computed by getDutyDays.
            mNDaysTv.setText(Html.fromHtml("去除周末仅剩<u>" + dkTime.nDays + "</u>天"));
            mDaysTv.setText(dkTime.days + "");
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            // The tips view shows the target date here; setTimeTips leaves it alone.
            mTimeTipsTv.setText("目标日：" + format.format(new Date(dkTime.mbTime)));
            mDKTitle1Tv.setText(dkTime.title1);
            // Starts the countdown from the millisecond gap computed in setTime, the same gap that
            // gives the day count.
            mCountdownView.start(dkTime.remainingMillis);
        }
    }

    @Override
    public void setZQList(ArrayList<ZQListDTO> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefrePullToBottomFinish();
        // A null list from a failed request and an empty list both show the empty title and hide
        // all avatars.
        if(list == null || list.isEmpty()) {
            mZqTitleTv.setText("早起榜-暂无早起");
            mZQRv1.setVisibility(View.GONE);
            mZQRv2.setVisibility(View.GONE);
            mZQRv3.setVisibility(View.GONE);
            return;
        }
        mZqTitleTv.setText("早起榜");
        // Slots 1 to 3 show entries 0 to 2. A slot is hidden when its entry is absent, has no user
        // or has an empty avatar URL, and entries after the third are ignored.
        ZQListDTO dto1 = list.get(0);
        if(dto1.belongUser != null && !TextUtils.isEmpty(dto1.belongUser.memberHeadImgUrl)) {
            Picasso.with(getContext()).load(TextUtils.isEmpty(dto1.belongUser.memberHeadImgUrl) ? null : dto1.belongUser.memberHeadImgUrl).into(mZQRv1);
            mZQRv1.setVisibility(View.VISIBLE);
        } else {
            mZQRv1.setVisibility(View.GONE);
        }

        if(list.size() >= 2) {
            ZQListDTO dto2 = list.get(1);
            if(dto2.belongUser != null && !TextUtils.isEmpty(dto2.belongUser.memberHeadImgUrl)) {
                Picasso.with(getContext()).load(TextUtils.isEmpty(dto2.belongUser.memberHeadImgUrl) ? null : dto2.belongUser.memberHeadImgUrl).into(mZQRv2);
                mZQRv2.setVisibility(View.VISIBLE);
            } else {
                mZQRv2.setVisibility(View.GONE);
            }
        } else {
            mZQRv2.setVisibility(View.GONE);
        }
        if(list.size() >= 3) {
            ZQListDTO dto3 = list.get(2);
            if(dto3.belongUser != null && !TextUtils.isEmpty(dto3.belongUser.memberHeadImgUrl)) {
                Picasso.with(getContext()).load(TextUtils.isEmpty(dto3.belongUser.memberHeadImgUrl) ? null : dto3.belongUser.memberHeadImgUrl).into(mZQRv3);
                mZQRv3.setVisibility(View.VISIBLE);
            } else {
                mZQRv3.setVisibility(View.GONE);
            }
        } else {
            mZQRv3.setVisibility(View.GONE);
        }


    }

    @Override
    public void setDKContent(DKListDTO dto) {
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefrePullToBottomFinish();
        // dto must not be null, since its fields are read without a check. Empty content or an
        // empty like count leaves the previous text in place.
        if(!TextUtils.isEmpty(dto.content)) {
            mDkTv.setText(dto.content);
        }

        if(!TextUtils.isEmpty(dto.zanNums)) {
            mZanTv.setText(dto.zanNums);
        }

        if(dto.belongUser != null) {
            mUserNameTv.setText("by-" + dto.belongUser.memberNickname);
        }

        // The like icon is red only when a logged-in user's id matches some memberId in
        // zanUserList. The return keeps the red icon once a match is found, and every other path
        // ends with the white icon.
        if(MemoryCatch.getInstance().isLogin()) {
            if(dto.zanUserList != null) {
                mZanTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_white, 0,0,0);
                for(UserObject object : dto.zanUserList) {
                    if(MemoryCatch.getInstance().getUserId().equals(object.memberId)) {
                        mZanTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_red, 0,0,0);
                        return;
                    } else {
                        mZanTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_white, 0,0,0);
                    }
                }
            } else {
                mZanTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_white, 0,0,0);
            }
        } else {
            mZanTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_white, 0,0,0);
        }

    }

    @Override
    public void onRightClick(TextView rightTv) {

    }

    @Override
    public void onTitle1Click(TextView title1Tv, boolean isTitle2) {

    }

    @Override
    public void onTitle2Click(TextView title2Tv, boolean isTitle2) {

    }

    /**
     *   Android View转化为Bitmap
     *
     */
    public static Bitmap convertViewToBitmap(View view) {
        // The view must already be laid out, because a zero width or height makes
        // Bitmap.createBitmap throw IllegalArgumentException. ARGB_8888 uses four bytes per pixel,
        // so a 1080 by 1920 view takes about 8 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void onRefresh() {
        // Reloads all three parts. A failed ranking or time request still reaches its setter, so
        // the indicator also stops on those errors.
        mPresenter.getDKTime();
        mPresenter.getCurrentGY();
        mPresenter.getZQList();
    }

    @Override
    public void setTimeTips(String timeTips) {
    }
}
