/*
 * Defines the two sides of the home screen's view–presenter pair. The View receives ad, menu,
 * notice, service, news-filter and red-package data to display. The Presenter is tied to a View
 * through BasePresenter and starts those requests. The shown fragment calls getMain and getAd
 * together when it is created and on each refresh.
 */
package com.dranefen.android.ui.home.home;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.entity.AppConfig;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.news.entity.NewsFilter;
import com.dranefen.android.ui.school.entity.SchoolProfile;

import java.util.ArrayList;

public interface HomeContract {
    interface View extends BaseView {

        void setAdvertisement(ArrayList<AppConfig> data);

        void setSchoolList(ArrayList<SchoolProfile> schoolProfiles);

        void setMenu(ArrayList<AppConfig> data);

        void setNotice(ArrayList<AppConfig> data);

        void setPersonalServer(ArrayList<AppConfig> data);

        void setNewsFilters(ArrayList<NewsFilter> newsFilters);

        /**
         * The shown view treats packageId -1 as having no package. Its dialog then calls
         * getRedPackage(true) instead of openRedPackage.
         */
        void setRedPackageView(int packageId, boolean hasLocal, String redPackageName);

        void setRedPackageResult(GetRedPackageResponse redPackageResponse);

        void setRedPackageConfig(AppConfig appConfig);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getAd();

        public abstract void getMain();

        public abstract void getRedPackage(boolean originalSelf);

        public abstract void openRedPackage(int packageId);
    }
}
