/*
 * Loads the list for JzActivity: getSz sends the GET_JZ request without parameters and, on
 * success, passes data.jzDTOs of the parsed GetJzResponse to the view.
 */
package com.dranefen.android.ui.jz;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.ui.jz.entity.GetJzResponse;
import com.dranefen.android.ui.jz.parameter.JzParameter;

public class JzPresenter extends JzContract.Presenter {
    @Override
    public void getSz() {
        sendRequest(new RequestParameters(JzParameter.GET_JZ, null), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetJzResponse jzResponse = response.getBody(GetJzResponse.class);
                // A missing body or data leaves the view unchanged. Errors are ignored as well, so
                // the screen keeps whatever it already shows.
                if (jzResponse != null && jzResponse.data != null) {
                    mView.setJzList(jzResponse.data.jzDTOs);
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }
}
