/*
 * Supplies MainActivity with its five bottom tabs, built locally, and with the result of a server
 * version check. getMainConfig calls the view back at once. checkVersion sends an APP_VERSION
 * request and, on a usable response, saves the app version and feedback data into MemoryCatch
 * before it hands the body to the view.
 */
package com.dranefen.android.ui.home;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.entity.BottomTab;
import com.dranefen.android.ui.home.entity.request.GetAppVersionRequest;
import com.dranefen.android.ui.home.entity.response.GetAppVersionResponseBody;
import com.dranefen.android.ui.home.parameter.MainParameter;
import com.dranefen.android.ui.news.entity.request.GetNewsListRequestBody;
import com.dranefen.android.utils.AndroidUtils;

import java.util.ArrayList;

public class MainPresenter extends MainContract.Presenter {
    private GetNewsListRequestBody mNewsListRequestBody = new GetNewsListRequestBody();
    @Override
    public void getMainConfig() {
        // Tab names double as fragment keys in MainActivity, so a renamed tab must still match the
        // titles onTabSelected checks. The order here is display order, with index 0 as the first
        // tab.
        ArrayList<BottomTab> bottomTabs = new ArrayList<>();
        bottomTabs.add(new BottomTab("首页", "", R.drawable.tab_home_selector));
        bottomTabs.add(new BottomTab("树洞", "", R.drawable.tab_life_selector));
        bottomTabs.add(new BottomTab("倒计时", "", R.drawable.tab_clock_selector));

        bottomTabs.add(new BottomTab("选校", "", R.drawable.tab_server_selector));
        bottomTabs.add(new BottomTab("我的", "", R.drawable.tab_mine_selector));
        mView.setBottomTab(bottomTabs);
    }

    @Override
    public void checkVersion() {
        GetAppVersionRequest getAppVersionRequest = new GetAppVersionRequest();
        // The field named appVersionName carries the numeric version code as a string; for
        // example, code 12 is sent as "12".
        getAppVersionRequest.appVersionName = String.valueOf(AndroidUtils.getVersionCode(mContext));
        RequestParameters requestParameters = new RequestParameters(MainParameter.APP_VERSION, getAppVersionRequest);

        sendRequest(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                // Both the response and its parsed body must be non-null. MemoryCatch is filled
                // first, so MainActivity's back handling can read the stored feedback. On an error
                // nothing happens, and no update dialog appears.
                if (response != null && response.getBody(GetAppVersionResponseBody.class) != null) {
                    GetAppVersionResponseBody appVersionResponseBody = response.getBody(GetAppVersionResponseBody.class);
                    MemoryCatch.getInstance().setAppVersion(appVersionResponseBody.data.appVersion);
                    MemoryCatch.getInstance().setFeedBack(appVersionResponseBody.data.feedBack);
                    mView.setVersion(appVersionResponseBody);
                }
            }
            @Override
            public void onError(Response response) {

            }
        });
    }
}
