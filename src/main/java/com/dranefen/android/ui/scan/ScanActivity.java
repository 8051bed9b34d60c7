/*
 * Camera screen that reads a QR code, starts the jump built from the decoded text with
 * JumpUrlUtils, and closes. While scanning, a line view sweeps over the scan region. Once layout
 * is done, the blur view receives that region's position.
 */
package com.dranefen.android.ui.scan;

import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.view.ScanBlurView;

@Route(path = "/scan/home")
public class ScanActivity extends BaseActivity<ScanContract.Presenter> implements ScanContract.View,
    QRCodeReaderView.OnQRCodeReadListener {

    @BindView(R.id.qrdecoderview)
    QRCodeReaderView mQRCodeReaderView;

    @BindView(R.id.tv_scan_line)
    TextView mScanLineView;

    @BindView(R.id.scan_blur)
    ScanBlurView mScanBlurView;

    @BindView(R.id.scan_region)
    TextView mScanRegionTv;

    @Override
    protected BasePresenter getPresenter() {
        return new ScanPresenter();
    }

    @Override
    protected void initView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.home_code));
        mScanLineView.startAnimation(getScanLineAnimation());
        // Each run sweeps down and back in reverse mode: six 1800 ms passes, about 10.8 s.
        // onAnimationEnd then resets and restarts it, so the line keeps moving while the screen is
        // open.
        mScanLineView.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.reset();
                animation.startNow();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        initQRCode();
        getScanLineAnimation();
        // Posted so getX and getY are read after layout, when they hold the region's real
        // position.
        mScanRegionTv.post(new Runnable() {
            @Override
            public void run() {
                mScanBlurView.setMattingXAndY((int)mScanRegionTv.getX(), (int)mScanRegionTv.getY());
            }
        });
    }


    /**
     * Slides the view 200 dp down from its place; fillBefore holds it at the start position before
     * the animation runs.
     */
    private TranslateAnimation getScanLineAnimation(){
        TranslateAnimation animation =
            new TranslateAnimation(0, 0, 0, UIUtil.dip2px(getBaseContext(), 200));
        animation.setDuration(1800);
        animation.setFillBefore(true);
        animation.setRepeatMode(TranslateAnimation.REVERSE);
        animation.setRepeatCount(5);
        return animation;
    }

    private void initQRCode(){
        mQRCodeReaderView.setOnQRCodeReadListener(this);
        mQRCodeReaderView.setQRDecodingEnabled(true);
        // Refocuses every 2000 ms while scanning.
        mQRCodeReaderView.setAutofocusInterval(2000L);
        mQRCodeReaderView.setTorchEnabled(true);
        mQRCodeReaderView.setFrontCamera();
        // The back camera call comes last, so it is the one in effect.
        mQRCodeReaderView.setBackCamera();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // The screen closes after the first decoded code starts its jump.
        JumpUrlUtils.createJump(text).start();
        finish();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.scan_layout;
    }
}
