/*
 * Loads one circle post's detail and exposes the actions on it: share count, like, and the fixed
 * action menu. Every request takes the token and user id from MemoryCatch at call time. A
 * successful detail response is cached in mSchoolmateCircle and passed to mView, and
 * getSchoolmateCircle later returns that cached post. The share and like calls share one request
 * field, and each call rebuilds it before sending. Failures leave the cache and the view
 * unchanged.
 */
package com.dranefen.android.ui.home.schoolmate.detail;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.ui.home.schoolmate.entity.request.AddSchoolmateShareCountRequest;
import com.dranefen.android.ui.home.schoolmate.entity.request.GetSchoolmateCircleDetailRequest;
import com.dranefen.android.ui.home.schoolmate.entity.response.GetSchoolmateCircleDetailResponse;
import com.dranefen.android.ui.home.schoolmate.parameter.SchoolmateParameter;

import java.util.ArrayList;

public class CircleDetailPresenter extends CircleDetailContract.Presenter {

    /**
     * Holds the post from the last successful detail load. It stays null until
     * getSchoolmateCircleDetail succeeds, and a failed reload keeps the old value.
     */
    private SchoolmateCircle mSchoolmateCircle;
    /**
     * addShareCount and addZan both write this field, and each call replaces it with a new
     * instance. shareContent is never set, so it goes out as null.
     */
    private AddSchoolmateShareCountRequest mAddSchoolmateShareCountRequest;

    @Override
    void getSchoolmateCircleDetail(String circleId) {
        GetSchoolmateCircleDetailRequest request = new GetSchoolmateCircleDetailRequest();
        request.schoolmateCircleId = circleId;
        request.token = MemoryCatch.getInstance().getToken();
        request.memberId = MemoryCatch.getInstance().getUserId();

        // This request goes through sendRequestWithDialog with the shared DialogFactory. The share
        // and like calls use plain sendRequest instead.
        RequestParameters parameters = new RequestParameters(SchoolmateParameter.SCHOOLMATE_CIRCLE_DETAIL, request);
        sendRequestWithDialog(parameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolmateCircleDetailResponse result = response.getBody(GetSchoolmateCircleDetailResponse.class);
                // The cache and the view change only when the body parses and carries a data
                // block. Otherwise the previous post stays in place.
                if (result != null && result.data != null) {
                    mSchoolmateCircle = result.data.schoolmateCircle;
                    mView.setSchoolmateCircleDetail(result.data.schoolmateCircle);
                }
            }

            @Override
            public void onError(Response response) {

            }
        }, DialogFactory.getFactory());
    }

    @Override
    public void getMenuDetail() {
        // Builds a new list on each call, in the order forward, comment, like. The view may rely
        // on these positions.
        ArrayList<String> menuTemp = new ArrayList<>();
        menuTemp.add("转发");
        menuTemp.add("评论");
        menuTemp.add("赞");
        mView.setMenuDetail(menuTemp);
    }

    @Override
    void addShareCount(String schoolmateCircleId) {
        mAddSchoolmateShareCountRequest = new AddSchoolmateShareCountRequest();
        mAddSchoolmateShareCountRequest.memberId = MemoryCatch.getInstance().getUserId();
        mAddSchoolmateShareCountRequest.token = MemoryCatch.getInstance().getToken();
        mAddSchoolmateShareCountRequest.schoolmateCircleId = schoolmateCircleId;
        // Only the SCHOOLMATE_ADD_SHARE endpoint sets this apart from addZan. The reply is not
        // read, so the view gets no feedback.
        RequestParameters parameters = new RequestParameters(SchoolmateParameter.SCHOOLMATE_ADD_SHARE, mAddSchoolmateShareCountRequest);
        sendRequest(parameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {

            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    @Override
    void addZan(String schoolmateCircleId) {
        mAddSchoolmateShareCountRequest = new AddSchoolmateShareCountRequest();
        mAddSchoolmateShareCountRequest.schoolmateCircleId = schoolmateCircleId;
        mAddSchoolmateShareCountRequest.token = MemoryCatch.getInstance().getToken();
        mAddSchoolmateShareCountRequest.memberId = MemoryCatch.getInstance().getUserId();
        // Same body as the share call, sent to SCHOOLMATE_ADD_ZAN. The server's message is toasted
        // through mContext on both success and error.
        RequestParameters parameters = new RequestParameters(SchoolmateParameter.SCHOOLMATE_ADD_ZAN, mAddSchoolmateShareCountRequest);
        sendRequest(parameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns null before the first detail load succeeds, so callers must check the result.
     */
    public SchoolmateCircle getSchoolmateCircle() {
        return mSchoolmateCircle;
    }
}
