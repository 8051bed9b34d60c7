/*
 * Pairs the home screen's view and presenter. The presenter builds the bottom tabs and checks the
 * app version, and the view receives the results through setBottomTab and setVersion.
 */
package com.dranefen.android.ui.home;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.entity.BottomTab;
import com.dranefen.android.ui.home.entity.response.GetAppVersionResponseBody;

import java.util.ArrayList;

public interface MainContract {
    interface View extends BaseView {
        /**
         * Receives tabs in display order, and MainActivity appends them in exactly that order.
         */
        void setBottomTab(ArrayList<BottomTab> bottomTabs);
        void setVersion(GetAppVersionResponseBody versionResponseBody);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMainConfig();
        public  abstract void checkVersion();
    }
}
