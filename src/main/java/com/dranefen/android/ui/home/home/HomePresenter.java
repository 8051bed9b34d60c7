/*
 * Fetches home-page data through the inherited request helpers and pushes the results into mView.
 * getMain loads the page configuration and caches it, getRedPackage fetches a red package, and
 * openRedPackage opens one by id. checkPermission asks for three runtime permissions and then runs
 * a follow-up the caller supplies. Each request callback reads the typed body from the Response
 * and checks it for null before touching the view, and most failures appear as a short toast with
 * the response message. The news tab list given to the view is built locally, not read from the
 * response.
 */
package com.dranefen.android.ui.home.home;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.entity.request.GetRedOpenRequest;
import com.dranefen.android.ui.home.entity.response.GetAppConfigResponseBody;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.home.parameter.MainParameter;
import com.dranefen.android.ui.news.entity.NewsFilter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HomePresenter extends HomeContract.Presenter{
    /**
     * Grant flags filled in by checkPermission; they start false and are only ever set to true, so
     * a later denial never clears an earlier grant.
     */
    private boolean mReadPermission, mWritePermission, mLocationPermission;
    @Override
    public void getMain() {
        // No request body is sent; the config parameter alone selects the call.
        sendRequest(new RequestParameters(MainParameter.HOMEPAGE_CONFIG, null), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetAppConfigResponseBody responseBody = response.getBody(GetAppConfigResponseBody.class);
                // Only a body with a non-null data block counts as loaded; this branch clears the
                // no-network state, fills each home section and stores the whole body in
                // MemoryCatch's shared instance.
                if (responseBody != null && responseBody.data != null) {
                    mView.setNoNetWork(false);
                    mView.setAdvertisement(responseBody.data.advertisement);
                    mView.setMenu(responseBody.data.menu);
                    mView.setNotice(responseBody.data.notice);
                    mView.setPersonalServer(responseBody.data.personalServer);
                    mView.setNewsFilters(getNewsFilters());
                    mView.setRedPackageConfig(responseBody.data.redPackage);
                    MemoryCatch.getInstance().setAppConfigResponseBody(responseBody);
                } else {
                    // An empty body only clears the menu; the no-network flag keeps whatever value
                    // it had before.
                    mView.setMenu(null);

                }
            }

            @Override
            public void onError(Response response) {
                // A failed request both clears the menu and switches the view into its no-network
                // state.
                mView.setMenu(null);
                mView.setNoNetWork(true);
            }
        });
    }

    @Override
    public void getAd() {

    }

    @Override
    public void getRedPackage(boolean jumpToOpen) {
        // A bare Object is the request payload; it carries no fields.
        Object request = new Object();
        // A loading dialog with fixed text is shown while this request runs.
        sendRequestWithDialog(new RequestParameters(MainParameter.RED_PACKAGE, request), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetRedPackageResponse responseBody = response.getBody(GetRedPackageResponse.class);
                // The view is updated only when every level down to redPackage exists; it gets the
                // package id, the caller's jumpToOpen flag unchanged and the package name, and
                // nothing happens when any level is missing.
                if (responseBody != null && responseBody.data != null && responseBody.data.redPackage != null) {
                    mView.setRedPackageView(responseBody.data.redPackage.id, jumpToOpen, responseBody.data.redPackage.redPackageName);
                }
            }

            @Override
            public void onError(Response response) {
                // Errors show the response message as a short toast.
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }
        }, DialogFactory.getFactory().setLoadingContent("努力获取中..."));
    }

    @Override
    public void openRedPackage(int redPackageId) {
        // The id passed in is the only field set on the open request.
        GetRedOpenRequest request = new GetRedOpenRequest();
        request.redPackageId = redPackageId;
        sendRequest(new RequestParameters(MainParameter.OPEN_RED_PACKAGE, request), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetRedPackageResponse responseBody = response.getBody(GetRedPackageResponse.class);
                // Any non-null body is handed to the view whole, without checking its data field,
                // unlike getRedPackage.
                if (responseBody != null) {
                    mView.setRedPackageResult(responseBody);
                } else {
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds six filters with fixed titles in a fixed order, setting only the title.
     * HomeNewsAdapter turns positions 0, 2 and 4 into filtered pages and 1, 3 and 5 into plain
     * ones, so reordering here changes which titles get a filter.
     */
    private ArrayList<NewsFilter> getNewsFilters() {
        ArrayList<NewsFilter> filters = new ArrayList<>();
        NewsFilter filter1 = new NewsFilter();
        filter1.title = "推荐";
        NewsFilter filter2 = new NewsFilter();
        filter2.title = "资讯";
        NewsFilter filter3 = new NewsFilter();
        filter3.title = "校闻";
        NewsFilter filter4 = new NewsFilter();
        filter4.title = "专家解读";
        NewsFilter filter5 = new NewsFilter();
        filter5.title = "家庭教育";
        NewsFilter filter6 = new NewsFilter();
        filter6.title = "高三专栏";
        filters.add(filter1);
        filters.add(filter2);
        filters.add(filter3);
        filters.add(filter4);
        filters.add(filter5);
        filters.add(filter6);
        return filters;
    }

    @Override
    public void checkPermission(Runnable runnable) {
        // mContext must be an Activity, otherwise the cast throws ClassCastException before
        // anything is requested.
        new RxPermissions((Activity) mContext)
                .requestEach(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {
                        // requestEach emits one Permission per requested name; a granted one sets
                        // the flag matching its name, and a denied one is skipped.
                        if (permission.granted) {
                            if (TextUtils.equals(permission.name, Manifest.permission.READ_PHONE_STATE)) {
                                mReadPermission = true;
                            } else if (TextUtils.equals(permission.name, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                mWritePermission = true;
                            } else if (TextUtils.equals(permission.name, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                mLocationPermission = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The runnable runs whether or not anything was granted, either on
                        // completion after all three results or on error.
                        runnable.run();
                    }

                    @Override
                    public void onComplete() {
                        runnable.run();
                    }
                });
    }

}
