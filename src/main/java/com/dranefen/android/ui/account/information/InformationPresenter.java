/*
 * Supplies the homepage's fixed two tab titles and sends the follow request. addFocus fills a
 * reused request body with the target id and the logged-in user's id, sends it with a loading
 * dialog, and on success tells the view to mark the follow done; either outcome shows the server's
 * message.
 */
package com.dranefen.android.ui.account.information;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.account.entity.request.AddFocusRequestBody;
import com.dranefen.android.ui.account.parameter.AccountParameter;

import java.util.ArrayList;

public class InformationPresenter extends InformationContract.Presenter {

    /**
     * One body is reused, and each addFocus call overwrites both ids before sending.
     */
    private AddFocusRequestBody mAddFocusRequestBody = new AddFocusRequestBody();

    @Override
    void getTitle() {
        ArrayList<String> title = new ArrayList<>();
        title.add("树洞");
        title.add("相册");
        mView.setTitle(title);
    }

    @Override
    void addFocus(String focusId) {
        mAddFocusRequestBody.focusId = focusId;
        // Taken from MemoryCatch at call time, so it reflects whoever is logged in when the button
        // is pressed.
        mAddFocusRequestBody.memberId = MemoryCatch.getInstance().getUserId();

        sendRequestWithDialog(new RequestParameters(AccountParameter.ADD_FOCUS, mAddFocusRequestBody), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                // The view is updated before the toast so the button is disabled as soon as the
                // request succeeds.
                mView.focusResult();
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }
        }, DialogFactory.getFactory().setLoadingContent("正在关注此用户"));
    }
}
