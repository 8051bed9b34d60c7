/*
 * Publishes a new schoolmate-circle post. The activity adds image URLs as uploads succeed.
 * sendState then bundles the text, the stored token and member id, and the current URL list into a
 * request to SCHOOLMATE_CIRCLE_SEND. On success it passes the parsed reply to the view; on error
 * the view gets no callback.
 */
package com.dranefen.android.ui.home.schoolmate.write;

import com.alibaba.android.arouter.utils.TextUtils;
import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.schoolmate.entity.request.SendSchoolmateCircleRequestBody;
import com.dranefen.android.ui.home.schoolmate.entity.response.SendSchoolmateCircleResponseBody;
import com.dranefen.android.ui.home.schoolmate.parameter.SchoolmateParameter;

import java.util.ArrayList;

/**
 * description 提交校友圈发送按钮
 */

public class WritePresenter extends WriteContract.Presenter {

    /**
     * Filled by addImgUrl and emptied by clearImgUrl. Each request body built in sendState gets
     * this same list object, not a copy.
     */
    private ArrayList<String> mImgUrl = new ArrayList<>();


    @Override
    void sendState(String state) {
        SendSchoolmateCircleRequestBody requestBody = new SendSchoolmateCircleRequestBody();
        requestBody.content = state;
        requestBody.token = MemoryCatch.getInstance().getToken();
        requestBody.memberId = MemoryCatch.getInstance().getUserId();
        requestBody.imgUrl = mImgUrl;

        sendRequest(new RequestParameters(SchoolmateParameter.SCHOOLMATE_CIRCLE_SEND,requestBody), new IRequestListener() {
            @Override
            public void onSuccess(Response result) {
                SendSchoolmateCircleResponseBody responseBody = result.getBody(SendSchoolmateCircleResponseBody.class);
                mView.sendResult(responseBody);
            }

            @Override
            public void onError(Response error) {

            }
        });

    }

    public void clearImgUrl() {
        mImgUrl.clear();
    }

    public void addImgUrl(String imgUrl) {
        // Null or empty URLs are skipped, so the list only ever holds non-empty strings.
        if (!TextUtils.isEmpty(imgUrl)) {
            mImgUrl.add(imgUrl);
        }
    }
}
