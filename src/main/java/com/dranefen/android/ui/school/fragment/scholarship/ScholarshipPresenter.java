/*
 * Fetches a school's scholarships and forwards them to the attached view. getScholarship stores
 * the id in a request object kept for the presenter's lifetime and sends it through sendRequest.
 * On success it passes data.scholarships to mView.setScholarship, and an error response is not
 * reported to the view.
 */
package com.dranefen.android.ui.school.fragment.scholarship;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.ui.school.entity.request.GetScholarshipRequest;
import com.dranefen.android.ui.school.entity.response.GetScholarshipResponse;
import com.dranefen.android.ui.school.parameter.SchoolParameter;

public class ScholarshipPresenter extends ScholarshipContract.Presenter {

    /**
     * Reused on every call, with schoolId overwritten before each send.
     */
    private GetScholarshipRequest mGetScholarshipRequest = new GetScholarshipRequest();

    @Override
    void getScholarship(String schoolId) {
        mGetScholarshipRequest.schoolId = schoolId;
        sendRequest(
                new RequestParameters(SchoolParameter.SCHOOL_SCHOLARSHIP, mGetScholarshipRequest),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        GetScholarshipResponse scholarshipResponse = response.getBody(GetScholarshipResponse.class);
                        // Forwarding happens only when both the parsed body and its data exist. A
                        // null scholarships list is still passed on, and ScholarshipFragment then
                        // ignores it.
                        if (scholarshipResponse != null && scholarshipResponse.data != null) {
                            mView.setScholarship(scholarshipResponse.data.scholarships);
                        }
                    }

                    @Override
                    public void onError(Response response) {

                    }
                }
        );
    }
}
