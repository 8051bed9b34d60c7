/*
 * Loads a school's admission-score records with the school-detail request body. A non-empty result
 * is stored on the presenter and then passed to the view, which reads the stored copy for local
 * filtering.
 */
package com.dranefen.android.ui.school.enrollment;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.ui.school.entity.request.GetSchoolDetailRequest;
import com.dranefen.android.ui.school.entity.response.SchoolLQFSResponse;
import com.dranefen.android.ui.school.parameter.SchoolParameter;

/**
 * mView and sendRequest come from BasePresenter, set up when BaseActivity calls init.
 */
public class EnrollmentDetailPresenter extends EnrollmentDetailContract.Presenter {

    /**
     * Kept for the province filter and the list, which filter it locally.
     */
    public SchoolLQFSResponse mSchoolLQFSResponse;

    @Override
    public void getSchoolLQFS(String schoolId) {
        GetSchoolDetailRequest request = new GetSchoolDetailRequest();
        request.schoolId = schoolId;
        // No loading-dialog factory is passed here, unlike the password presenter.
        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_LQFS, request), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                SchoolLQFSResponse lqfsResponse = response.getBody(SchoolLQFSResponse.class);
                // An empty result leaves the page as it is.
                if (lqfsResponse != null && lqfsResponse.data != null && lqfsResponse.data.schoolLQFSDTOs != null
                        && !lqfsResponse.data.schoolLQFSDTOs.isEmpty()) {
                    // Stored before the view call, so the view can already read it during setLQFS.
                    mSchoolLQFSResponse = lqfsResponse;
                    mView.setLQFS(lqfsResponse);
                }
            }

            // A failed request changes neither the stored response nor the view.
            @Override
            public void onError(Response response) {
            }
        });
    }
}
