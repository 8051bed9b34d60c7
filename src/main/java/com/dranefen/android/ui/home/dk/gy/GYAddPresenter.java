/*
 * Wraps the typed text in a DKGYRequest and sends it to DKParameter.ADD_GY, with a loading dialog
 * shown while the call runs. On success the server's message is toasted through mContext.
 */
package com.dranefen.android.ui.home.dk.gy;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.ui.home.dk.parameter.DKParameter;
import com.dranefen.android.ui.home.entity.request.DKGYRequest;

public class GYAddPresenter extends GYAddContract.Presenter {

  @Override
  void submitFeedback(String content) {

    DKGYRequest request = new DKGYRequest();
    request.gyContent = content;
    sendRequestWithDialog(new RequestParameters(DKParameter.ADD_GY, request),
      new IRequestListener(){
        @Override
        public void onSuccess(Response response) {
          Toast.makeText(mContext, response.message,Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(Response response) {

        }
      }, DialogFactory.getFactory().setLoadingContent("正在投稿中..."));

  }

}
