/*
 * Declares the two sides of the red packet result screen. The presenter loads the ad and derives
 * the receiver list from a response, and the view receives the ad view, the receiver list and the
 * bonus result to display.
 */
package com.dranefen.android.ui.integral.redpackage;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.entity.RedPackageUser;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.integral.entity.response.GetRedPackageFbResponse;

import java.util.ArrayList;

public interface RedPackageResultContract {
    abstract class Presenter extends BasePresenter<View> {
        abstract void getAd();
        abstract void getRedPackagePartake(GetRedPackageResponse response);
    }

    interface View extends BaseView {
        void setAdView(NativeExpressADView adView);
        void setRedPackagePartake(ArrayList<RedPackageUser> redPackageUsers);
        void setRedPackageFB(GetRedPackageFbResponse.ResponseBody data);
    }
}
