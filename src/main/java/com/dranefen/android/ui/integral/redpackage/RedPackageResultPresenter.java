/*
 * Backs the red packet result screen. getAd requests one native express ad and passes the first
 * loaded view to the screen. A click on that ad calls finishADTask and then fbRedPackage, whose
 * successful response both updates the screen and stores the awarded amount. getRedPackagePartake
 * only forwards the receiver list it is given. The stored award is handed out once through
 * getAwardStr, which the screen polls on resume.
 */
package com.dranefen.android.ui.integral.redpackage;

import android.text.TextUtils;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.integral.entity.response.GetRedPackageFbResponse;
import com.dranefen.android.ui.integral.parameter.IntegralParameter;

import java.util.List;

public class RedPackageResultPresenter extends RedPackageResultContract.Presenter {

    /**
     * Bonus amount text from the last successful bonus response; null until one arrives.
     */
    private String award;
    /**
     * Set on the first non-empty read and never reset, so a later award is not returned again.
     */
    private boolean showAward;

    /**
     * Example: after a response with integral "50", the first call returns "50" and each later
     * call returns "". Before any response it returns "".
     */
    public String getAwardStr() {
        if (!showAward && !TextUtils.isEmpty(award)) {
            showAward = true;
            return award;
        }
        return "";
    }

    @Override
    void getAd() {
        // The ad is 320 wide, with its height left to the SDK. Callbacks other than onADLoaded and
        // onADClicked do nothing.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(mContext, new ADSize(320, ADSize.AUTO_HEIGHT),
                "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {

            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                mView.setAdView(list.get(0));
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
                finishADTask();
                fbRedPackage();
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
        // Requests a single ad, which is why onADLoaded reads only the first element.
        nativeExpressAD.loadAD(1);
    }

    private void fbRedPackage() {
        // The request body is a bare Object with no fields of its own.
        RequestParameters requestParameters = new RequestParameters(IntegralParameter.RED_PACKAGE_FB, new Object());
        sendRequest(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                // Each level of the response is checked. If any is missing, or the request fails,
                // the screen is not touched and award keeps its old value.
                if (response != null) {
                    if (response.getBody(GetRedPackageFbResponse.class) != null) {
                        GetRedPackageFbResponse getRedPackageFbResponse = response.getBody(GetRedPackageFbResponse.class);
                        if (getRedPackageFbResponse.data != null) {
                            // award is stored before the view update, so the next onResume can
                            // toast it even though setRedPackageFB has already appended it to the
                            // amount.
                            award = getRedPackageFbResponse.data.integral;
                            mView.setRedPackageFB(getRedPackageFbResponse.data);
                        }
                    }
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    @Override
    void getRedPackagePartake(GetRedPackageResponse redPackageResponse) {
        // When any part of the chain down to receiveUsers is null, the view is not called and the
        // list keeps whatever adapter it had.
        if (redPackageResponse != null && redPackageResponse.data != null &&
            redPackageResponse.data.redPackage != null && redPackageResponse.data.redPackage.receiveUsers != null) {
            mView.setRedPackagePartake(redPackageResponse.data.redPackage.receiveUsers);
        }
    }
}
