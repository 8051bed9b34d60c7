/*
 * Contract for the welcome screen: the presenter produces an AppConfigBean on request and pushes
 * it to the view through setAppConfig.
 */
package com.dranefen.android.ui.welcome;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.welcome.entity.AppConfigBean;

public interface WelcomeContract {

    interface View extends BaseView {

        void setAppConfig(AppConfigBean appConfigBean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getAppConfig();
    }
}
