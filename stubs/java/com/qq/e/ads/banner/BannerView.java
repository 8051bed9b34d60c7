// Stand-in for the Tencent GDT banner ad: a plain "广告" strip that reports itself received, shown and clicked.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class BannerView extends TextView {
    private BannerADListener mListener;

    public BannerView(Activity activity, ADSize adSize, String appId, String posId) {
        super(activity);
        setText("广告");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x4A, 0x90, 0xE2));
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        setOnClickListener(v -> mListener.onADClicked());
    }

    /**
     * The placeholder never changes, so there is nothing to refresh.
     */
    public void setRefresh(int seconds) {
    }

    public void setADListener(BannerADListener listener) {
        mListener = listener;
    }

    /**
     * Reports the banner received and shown once the caller has had the chance to add it.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            mListener.onADReceiv();
            mListener.onADExposure();
        });
    }

    /**
     * The placeholder never refreshes and holds nothing beyond the view, so there is nothing to release.
     */
    public void destroy() {
    }
}
