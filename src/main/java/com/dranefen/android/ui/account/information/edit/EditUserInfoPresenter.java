/*
 * Sends profile edits to the server, one field per request, through the base presenter's request
 * helper that shows a loading dialog. On success, each callback writes the new value into the
 * cached user in MemoryCatch and then calls the view's updateSuccess. On error nothing is done, so
 * the screen stays open and the cache keeps the old value.
 */
package com.dranefen.android.ui.account.information.edit;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.account.entity.request.UpdateUserInfoRequestBody;
import com.dranefen.android.ui.account.parameter.AccountParameter;

public class EditUserInfoPresenter extends EditUserInfoContract.Presenter{

    @Override
    void updateUserInfo(final String nickName) {
        UpdateUserInfoRequestBody requestBody = new UpdateUserInfoRequestBody();
        // Only the nickname is filled in on this request body. The signature update below fills in
        // only the signature.
        requestBody.memberNickname = nickName;
        sendRequestWithDialog(new RequestParameters(AccountParameter.UPDATE_USER_INFO, requestBody), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                UserObject user = MemoryCatch.getInstance().getUser();
                // The cache changes only after the server reports success. getUser is used without
                // a null check, so a cached user must exist when the response arrives.
                user.memberNickname = nickName;
                MemoryCatch.getInstance().setUser(user);
                mView.updateSuccess();
            }

            @Override
            public void onError(Response response) {

            }
        }, DialogFactory.getFactory().setLoadingContent("正在更新用户信息..."));
    }

    @Override
    void updateUserSign(final String sign) {
        UpdateUserInfoRequestBody requestBody = new UpdateUserInfoRequestBody();
        requestBody.signature = sign;
        sendRequestWithDialog(new RequestParameters(AccountParameter.UPDATE_USER_INFO, requestBody), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                UserObject user = MemoryCatch.getInstance().getUser();
                // The same write-back as for the nickname, but applied to the signature field of
                // the cached user.
                user.signature = sign;
                MemoryCatch.getInstance().setUser(user);
                mView.updateSuccess();
            }

            @Override
            public void onError(Response response) {

            }
        }, DialogFactory.getFactory().setLoadingContent("正在更新用户信息..."));
    }
}
