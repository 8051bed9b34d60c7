// Stand-in for the Tencent GDT splash ad: shows a plain "广告" box, counts down and reports to its listener.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAD {
    /**
     * The ad is dismissed by itself after this countdown, as a splash ad is.
     */
    private static final long SHOW_TIME = 5000;

    private final Activity mActivity;
    private final View mSkipContainer;
    private final SplashADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mLeft = SHOW_TIME;
    private boolean mDismissed;

    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        mActivity = activity;
        mSkipContainer = skipContainer;
        mListener = listener;
    }

    /**
     * Fills the container with the placeholder, reports it shown and starts the countdown. A tap
     * on the placeholder is a click, a tap on the skip view dismisses the ad.
     */
    public void fetchAndShowIn(ViewGroup adContainer) {
        TextView adView = new TextView(mActivity);
        adView.setText("广告");
        adView.setTextSize(24);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(0x4A, 0x90, 0xE2));
        adView.setGravity(Gravity.CENTER);
        adView.setOnClickListener(v -> mListener.onADClicked());
        adContainer.addView(adView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSkipContainer.setOnClickListener(v -> dismiss());
        mListener.onADPresent();
        mListener.onADExposure();
        mHandler.post(mTick);
    }

    /**
     * Nothing is fetched ahead: the placeholder needs no download.
     */
    public void preLoad() {
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mDismissed || mActivity.isFinishing() || mActivity.isDestroyed()) {
                return;
            }
            if (mLeft <= 0) {
                dismiss();
                return;
            }
            mListener.onADTick(mLeft);
            mLeft -= 1000;
            mHandler.postDelayed(this, 1000);
        }
    };

    private void dismiss() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        mHandler.removeCallbacks(mTick);
        mListener.onADDismissed();
    }
}
