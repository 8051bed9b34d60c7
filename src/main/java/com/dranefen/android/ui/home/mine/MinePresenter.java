/*
 * Fetches points detail and red-package data from the server and pushes the results to the view
 * held by the inherited presenter base. Each method builds a RequestParameters from an
 * IntegralParameter or MainParameter endpoint plus a request body, and passes it to sendRequest or
 * sendRequestWithDialog with a listener. On success the listener parses the body and calls back
 * into mView; some failures show a Toast with the server message. The login state in MemoryCatch
 * decides whether the points detail is fetched at all.
 */
package com.dranefen.android.ui.home.mine;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.entity.request.GetRedOpenRequest;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.home.parameter.MainParameter;
import com.dranefen.android.ui.integral.entity.response.GetIntegralDetailResponse;
import com.dranefen.android.ui.integral.parameter.IntegralParameter;

public class MinePresenter extends MineContract.Presenter {
    @Override
    public void getIntegral() {
        // A request is sent only for a logged-in user; otherwise the view gets an empty body at
        // once.
        if (MemoryCatch.getInstance().isLogin()) {
            sendRequest(new RequestParameters(IntegralParameter.DETAIL, new Object()), new IRequestListener() {
                @Override
                public void onSuccess(Response response) {
                    GetIntegralDetailResponse getIntegralDetailResponse = response.getBody(GetIntegralDetailResponse.class);
                    // A response without a body or data leaves the view unchanged.
                    if (getIntegralDetailResponse != null && getIntegralDetailResponse.data != null) {
                        mView.setIntegralDetail(getIntegralDetailResponse.data);
                    }
                }

                @Override
                public void onError(Response response) {

                }
            });
        } else {
            // ResponseBody is an inner class, so an outer GetIntegralDetailResponse is created
            // only to construct it; the view gets a fresh body instead of null.
            mView.setIntegralDetail(new GetIntegralDetailResponse().new ResponseBody());
        }
    }

    @Override
    public void getRedPackage(final boolean jumpToOpen) {
        Object mRequestData = new Object();
        // Unlike the other calls in this class, this one shows a loading dialog with the given
        // text while the request runs.
        sendRequestWithDialog(new RequestParameters(MainParameter.RED_PACKAGE, mRequestData), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetRedPackageResponse getRedPackageResponse = response.getBody(GetRedPackageResponse.class);
                // The view is updated only when body, data and redPackage are all present; any
                // missing link means nothing happens.
                if (getRedPackageResponse != null && getRedPackageResponse.data != null && getRedPackageResponse.data.redPackage != null) {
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
        // The request body carries only the id of the package to open.
        getRedOpenRequest.redPackageId = redPackageId;
        sendRequest(new RequestParameters(MainParameter.OPEN_RED_PACKAGE, getRedOpenRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetRedPackageResponse getRedPackageResponse = response.getBody(GetRedPackageResponse.class);
                // A body that fails to parse to non-null is reported with the response message,
                // the same way as a failed request.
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

    @Override
    public void getTaskList() {
        sendRequest(new RequestParameters(MainParameter.GET_TASK_LIST, new Object()), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
            }

            @Override
            public void onError(Response response) {

            }
        });
    }


}
