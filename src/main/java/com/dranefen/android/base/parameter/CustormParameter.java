/*
 * Wraps an existing RequestParameters by copying its path, body string, request, type and cache
 * settings, then builds the request string sent to the server. The body comes from the wrapped
 * request, and a HeadCondition header is filled with the app version name and code, the device
 * manufacturer, the channel and the push token. The header plus body is serialised with Gson into
 * requestStr.
 */
package com.dranefen.android.base.parameter;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.zalbenor.net.parameter.RequestParameters;
import com.dranefen.android.base.entity.request.HeadCondition;
import com.dranefen.android.base.entity.request.RequestCondition;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.utils.AndroidUtils;

public class CustormParameter extends RequestParameters {

    public CustormParameter(RequestParameters parameters, Context context) {
        this.requestPath = parameters.requestPath;
        this.requestBodyStr = parameters.requestBodyStr;
        this.request = parameters.request;
        this.requestType = parameters.requestType;
        this.catchConfig = parameters.catchConfig;
        RequestCondition requestCondition = new RequestCondition();
        requestCondition.requestBody = this.request.requestBody;
        requestCondition.requestHead = new HeadCondition();
        requestCondition.requestHead.appVersion = AndroidUtils.getVersionName(context);
        // The version code is turned into a string by concatenating it with an empty string.
        requestCondition.requestHead.appVersionCode = AndroidUtils.getVersionCode(context) +"";
        requestCondition.requestHead.mobilVersion = Build.MANUFACTURER;
        requestCondition.requestHead.channel = AndroidUtils.getChannel(context);
        requestCondition.requestHead.pushToken = MemoryCatch.getInstance().getPushToken();
        // A user token is added only when a user is cached in MemoryCatch; otherwise that header
        // field is left as HeadCondition sets it.
        if(MemoryCatch.getInstance().getUser()!=null){
            requestCondition.requestHead.userToken = MemoryCatch.getInstance().getUser().userToken;
        }
        this.requestStr = new Gson().toJson(requestCondition);
    }
}
