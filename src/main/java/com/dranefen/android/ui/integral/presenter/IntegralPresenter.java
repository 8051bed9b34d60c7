/*
 * Serves the points home screen. It fetches the points detail, builds a fixed menu, checks whether
 * one specific app package is installed and sends an activity rank request. It also fetches and
 * opens red packages. Each network call passes its parsed reply to a view setter. openRedPackage
 * takes a package id such as the one getRedPackage hands to the view. The detail and package
 * fetches show a loading dialog, and the other calls run without one.
 */
package com.dranefen.android.ui.integral.presenter;

import android.content.pm.PackageInfo;
import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.ui.home.entity.request.GetRedOpenRequest;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.home.parameter.MainParameter;
import com.dranefen.android.ui.integral.contract.IntegralContract;
import com.dranefen.android.ui.integral.entity.GetIntegralObject;
import com.dranefen.android.ui.integral.entity.request.ActivityRankRequest;
import com.dranefen.android.ui.integral.entity.response.GetIntegralDetailResponse;
import com.dranefen.android.ui.integral.parameter.IntegralParameter;

import java.util.ArrayList;
import java.util.List;

public class IntegralPresenter extends IntegralContract.Presenter {

    @Override
    public void getIntegral() {
        sendRequestWithDialog(new RequestParameters(IntegralParameter.DETAIL, new Object()), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetIntegralDetailResponse detailResponse = response.getBody(GetIntegralDetailResponse.class);
                if (detailResponse != null && detailResponse.data != null) {
                    mView.setIntegralDetail(detailResponse.data);
                }
            }

            // A failed detail load shows no message and leaves the view unchanged.
            @Override
            public void onError(Response response) {

            }
        }, DialogFactory.getFactory().setLoadingContent("努力加载中..."));
    }

    @Override
    public void getMenu() {
        // The menu is built locally with no network call; the first entry has an empty route,
        // while the other two share the same route.
        ArrayList<GetIntegralObject> list = new ArrayList<>();
        list.add(new GetIntegralObject("签到大礼", "https://assets.example/menu/icon_sousuo.png", ""));
        list.add(new GetIntegralObject("每日任务", "https://assets.example/menu/icon_vip_news.png", "/task/list"));
        list.add(new GetIntegralObject("邀请有礼", "https://assets.example/menu/icon_paiming.png", "/task/list"));
        mView.setMenuList(list);
    }

    @Override
    public boolean hasQQ() {
        // Scans every installed package, fetched with no flags, and returns true at the first
        // exact name match; a null list counts as not installed.
        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void rank(int activityId) {
        ActivityRankRequest request = new ActivityRankRequest();
        request.activityId = activityId;
        // The reply is neither read nor passed on, so this call only sends the activity id.
        sendRequest(new RequestParameters(IntegralParameter.ACTIVITY_RANK, request), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {

            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    @Override
    public void getRedPackage(boolean jumpToOpen) {
        Object object = new Object();
        sendRequestWithDialog(new RequestParameters(MainParameter.RED_PACKAGE, object), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetRedPackageResponse getRedPackageResponse = response.getBody(GetRedPackageResponse.class);
                if (getRedPackageResponse != null && getRedPackageResponse.data != null && getRedPackageResponse.data.redPackage != null) {
                    // jumpToOpen passes through unchanged so the view can decide what to do with
                    // the package; a reply without a package leaves the view untouched.
                    mView.setRedPackageView(getRedPackageResponse.data.redPackage.id, jumpToOpen, getRedPackageResponse.data.redPackage.redPackageName);
                }
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();

            }
        }, DialogFactory.getFactory().setLoadingContent("努力获取中..."));
    }

    @Override
    public void openRedPackage(int redPackageId) {
        GetRedOpenRequest getRedOpenRequest = new GetRedOpenRequest();
        getRedOpenRequest.redPackageId = redPackageId;
        sendRequest(new RequestParameters(MainParameter.OPEN_RED_PACKAGE, getRedOpenRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetRedPackageResponse getRedPackageResponse = response.getBody(GetRedPackageResponse.class);
                // Any parsed reply goes to the view whole, even one without data; only a body that
                // fails to parse falls back to the message toast.
                if (getRedPackageResponse != null) {
                    mView.setRedPackageResult(getRedPackageResponse);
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
}
