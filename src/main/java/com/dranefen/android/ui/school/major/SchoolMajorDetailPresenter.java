/*
 * Fetches one major's detail from the server by id and, on a usable response, hands the major to
 * the view's setMajorDetail.
 */
package com.dranefen.android.ui.school.major;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.ui.school.entity.request.GetSchoolMajorDetailRequest;
import com.dranefen.android.ui.school.entity.response.GetSchoolMajorDetailResponse;
import com.dranefen.android.ui.school.parameter.SchoolParameter;

public class SchoolMajorDetailPresenter extends SchoolMajorDetailContract.Presenter{

    /**
     * One request object is reused for every call, so each getMajorDetail overwrites majorId
     * before sending.
     */
    private GetSchoolMajorDetailRequest mMajorDetailRequest = new GetSchoolMajorDetailRequest();

    @Override
    public void getMajorDetail(int majorId) {
        mMajorDetailRequest.majorId = majorId;
        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_MAJOR_DETAIL, mMajorDetailRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolMajorDetailResponse  getSchoolMajorDetailResponse = response.getBody(GetSchoolMajorDetailResponse .class);
                // A body that fails to parse, or one without data, is dropped and the view is not
                // called.
                if (getSchoolMajorDetailResponse != null && getSchoolMajorDetailResponse.data != null) {

                    mView.setMajorDetail(getSchoolMajorDetailResponse.data.schoolMajor);
                }
            }

            // Failures are ignored, so the view keeps whatever text it already shows.
            @Override
            public void onError(Response response) {

            }
        });
    }
}
