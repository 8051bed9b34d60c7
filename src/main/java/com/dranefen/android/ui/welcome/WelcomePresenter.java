package com.dranefen.android.ui.welcome;

import com.dranefen.android.ui.welcome.entity.AppConfigBean;

/**
 * Fills a config bean with a fixed welcome-image URL and hands it to the view.
 */
public class WelcomePresenter extends WelcomeContract.Presenter {


    @Override
    public void getAppConfig() {
        AppConfigBean appConfigBean=new AppConfigBean();
        appConfigBean.welcomeImgUrl="https://assets.example/app_bg.jpg";
        // Delivery is synchronous through mView, so the view must be attached before getAppConfig
        // runs, as it is when WelcomeActivity.initView calls it.
        mView.setAppConfig(appConfigBean);
    }
}
