/*
 * Fetches the admission history for the school shown by the host activity and passes the response
 * body to the view. One request object is created with the presenter and reused, and each call
 * overwrites its school id from the activity before sending.
 */
package com.dranefen.android.ui.school.fragment.enroll;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.ui.school.SchoolDetailActivity;
import com.dranefen.android.ui.school.entity.request.GetSchoolEnrollRequest;
import com.dranefen.android.ui.school.entity.response.GetSchoolEnrollResponse;
import com.dranefen.android.ui.school.parameter.SchoolParameter;

public class EnrollPresenter extends EnrollContract.Presenter {

    private GetSchoolEnrollRequest mSchoolEnrollRequest;

    public EnrollPresenter(){
        mSchoolEnrollRequest = new GetSchoolEnrollRequest();
    }

    @Override
    void getSchoolEnroll() {
        SchoolDetailActivity mContext = (SchoolDetailActivity) this.mContext;
        // With no context attached nothing is sent, and the view is never called.
        if (mContext != null) {
            // Read on every call, so each request targets the activity's current mSchoolId.
            mSchoolEnrollRequest.schoolId = mContext.mSchoolId;
            sendRequest(new RequestParameters(SchoolParameter.SCHOOL_ENROLL, mSchoolEnrollRequest), new IRequestListener() {
                @Override
                public void onSuccess(Response response) {
                    GetSchoolEnrollResponse body = response.getBody(GetSchoolEnrollResponse.class);
                    // A body that does not parse or has no data leads to no view call, so the tab
                    // stays as it was.
                    if (body != null && body.data != null) {
                        mView.setSchoolEnroll(body.data);
                    }
                }

                @Override
                public void onError(Response errorResponse) {

                }
            });
        }
    }
}
