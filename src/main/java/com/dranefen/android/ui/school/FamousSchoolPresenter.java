/*
 * Loads the famous-school list while a loading dialog is shown, decodes the body as
 * GetFamousSchoolListResponse and passes its schoolProfileDTOs list to the view.
 */
package com.dranefen.android.ui.school;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.ui.home.entity.response.GetFamousSchoolListResponse;
import com.dranefen.android.ui.school.parameter.SchoolParameter;

public class FamousSchoolPresenter extends FamousSchoolContract.Presenter{
    @Override
    public void getSchoolList() {
        RequestParameters parameters = new RequestParameters(SchoolParameter.SCHOOL_FAMOUS,null);
        sendRequestWithDialog(parameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetFamousSchoolListResponse getFamousSchoolListResponse = response.getBody(GetFamousSchoolListResponse.class);
                // The view ignores a null list, so a response without schools leaves the screen
                // unchanged.
                mView.setSchoolList(getFamousSchoolListResponse.data.schoolProfileDTOs);
            }

            @Override
            public void onError(Response response) {

            }
        }, DialogFactory.getFactory().setLoadingContent("努力加载中..."));
    }
}
