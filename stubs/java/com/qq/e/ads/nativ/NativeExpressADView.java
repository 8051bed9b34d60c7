// Stand-in for the Tencent GDT native express ad view: a plain "广告" box that reports render, exposure and clicks.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class NativeExpressADView extends TextView {
    private final NativeExpressAD.NativeExpressADListener mListener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        mListener = listener;
        setText("广告");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x4A, 0x90, 0xE2));
        setGravity(Gravity.CENTER);
        setMinHeight((int) (100 * getResources().getDisplayMetrics().density));
        setOnClickListener(v -> mListener.onADClicked(this));
    }

    /**
     * Reports success, then exposure once the caller has had the chance to add the view.
     */
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            mListener.onRenderSuccess(this);
            mListener.onADExposure(this);
        });
    }

    /**
     * The placeholder holds nothing beyond the view itself, so there is nothing to release.
     */
    public void destroy() {
    }
}
