/*
 * Shows a red package card sized to the screen. When a logged-in user taps its open button, it
 * plays an opening animation, closes itself after 600 ms and passes the tap on to the caller's
 * listener. A user who is not logged in is sent to the login route instead. The constructors chain
 * down to the two-argument form, which inflates the layout, binds the views through ButterKnife
 * and sizes them.
 */
package com.dranefen.android.ui.home.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.WindowUtil;

public class RedPackageDialog extends Dialog{
    @BindView(R.id.rl_parent)
    RelativeLayout mParentRl;
    @BindView(R.id.rl_red_package_bottom)
    RelativeLayout mRedPackageBottomRl;
    @BindView(R.id.tv_open)
    TextView mOpenTv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    /**
     * Called after the opening animation; it must be set by a constructor or the setter before a
     * logged-in tap, because the delayed runnable calls it with no null check.
     */
    private View.OnClickListener mOpenClickListener;

    public void setOpenClickListener(View.OnClickListener openClickListener) {
        mOpenClickListener = openClickListener;
        // Also restores the static button background, replacing any animation drawable left by an
        // earlier open.
        mOpenTv.setBackgroundResource(R.drawable.selector_home_red_package_open);
    }

    public RedPackageDialog(Context context, View.OnClickListener listener) {
        // The chained constructor binds and sizes the views before this listener is stored.
        this(context);
        mOpenClickListener = listener;
    }

    @OnClick(R.id.tv_open)
    void toRedPackageResult() {
        // The analytics event is logged for every tap, logged in or not.
        MobclickAgent.onEvent(getContext(),"redPackage_homepage_open_click");
        if (MemoryCatch.getInstance().isLogin()) {
            // Disabling the button blocks further taps while the animation runs; the delayed
            // runnable enables it again.
            mOpenTv.setEnabled(false);
            mOpenTv.setBackgroundResource(R.drawable.animation_redpackage_open);
            AnimationDrawable animationDrawable = (AnimationDrawable) mOpenTv.getBackground();
            animationDrawable.start();
            // Let the opening animation play before handing over to the listener
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationDrawable.stop();
                    dismiss();
                    mOpenTv.setEnabled(true);
                    // The listener receives the open button view, looked up again from the dialog.
                    mOpenClickListener.onClick(findViewById(R.id.tv_open));
                }
            }, 600);

        } else {
            JumpUrlUtils.createJump("/account/login").start();
        }
    }

    public RedPackageDialog(Context context){
        this(context, -1);
    }

    public RedPackageDialog(Context context, int themeResId) {
        super(context, R.style.MyDialog);
        // The layout must be set before binding, because ButterKnife looks the views up in it.
        setContentView(R.layout.home_redpackage_layout);
        ButterKnife.bind(this);
        initView();
    }

    protected RedPackageDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView() {
        // Sizes follow the screen: on a 1080 x 1920 display the card becomes 702 x 960 (65% width,
        // 50% height), its bottom part 528 high (55% of 960), and the square open button 224 per
        // side (32% of 702 is 224.64, truncated).
        mParentRl.getLayoutParams().width = (int) (WindowUtil.getDisplayMetrics(getContext()).widthPixels * 0.65);
        mParentRl.getLayoutParams().height = (int) (WindowUtil.getDisplayMetrics(getContext()).heightPixels * 0.5);
        mRedPackageBottomRl.getLayoutParams().height = (int) (mParentRl.getLayoutParams().height * 0.55);
        int openSize = (int) (mParentRl.getLayoutParams().width * 0.32);
        mOpenTv.getLayoutParams().width = openSize;
        mOpenTv.getLayoutParams().height = openSize;
    }

    public void setRedPackageName(String redPackageName){
        // A null or empty name leaves the title from the layout untouched.
        if (!TextUtils.isEmpty(redPackageName)){
            // Only the substring "红包" in the fixed sentence is replaced by the package name.
            mTitleTv.setText("恭喜你获得一个红包".replace("红包",redPackageName));
        }
    }
}
