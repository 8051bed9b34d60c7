/*
 * Fetches a school's detail and its major list and hands each result to the view. Each method
 * keeps one request object, created on first use and reused with the new schoolId, and sends it
 * through sendRequest with a listener. On success the body is parsed and passed on only when it
 * and its data are non-null. Errors are ignored, so the view keeps what it showed before. The
 * detail is also stored in mSchoolDetail for the activity's phone dialog.
 */
package com.dranefen.android.ui.school.information;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.ui.school.entity.SchoolDetail;
import com.dranefen.android.ui.school.entity.request.GetSchoolDetailRequest;
import com.dranefen.android.ui.school.entity.request.GetSchoolMateListRequest;
import com.dranefen.android.ui.school.entity.response.GetSchoolDetailResponse;
import com.dranefen.android.ui.school.entity.response.GetSchoolMajorResponse;
import com.dranefen.android.ui.school.parameter.SchoolParameter;

public class SchoolInformationPresenter extends SchoolInformationContract.Presenter {

    private GetSchoolDetailRequest mSchoolDetailRequest;
    private GetSchoolMateListRequest mSchoolMateListRequest;
    /**
     * Read directly by the activity's clickTel. It stays null until a detail response succeeds
     * with data.
     */
    public SchoolDetail mSchoolDetail;

    @Override
    public void getSchoolDetail(String schoolId) {
        if (mSchoolDetailRequest == null) {
            mSchoolDetailRequest = new GetSchoolDetailRequest();
        }
        // The reused request object is overwritten, so the latest id is the one sent.
        mSchoolDetailRequest.schoolId = schoolId;
        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_DETAIL, mSchoolDetailRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolDetailResponse getSchoolDetailResponse = response.getBody(GetSchoolDetailResponse.class);
                if (getSchoolDetailResponse != null && getSchoolDetailResponse.data != null) {
                    // Stored before the view is called, so the activity's later reads through
                    // mPresenter see the same detail the view was given.
                    mSchoolDetail = getSchoolDetailResponse.data;
                    mView.setSchoolDetail(getSchoolDetailResponse.data);
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    @Override
    public void getSchoolMajorList(String schoolId) {
        if (mSchoolMateListRequest == null) {
            mSchoolMateListRequest = new GetSchoolMateListRequest();
        }
        mSchoolMateListRequest.schoolId = schoolId;
        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_MAJOR_LIST, mSchoolMateListRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolMajorResponse getSchoolMajorResponse = response.getBody(GetSchoolMajorResponse.class);
                if (getSchoolMajorResponse != null && getSchoolMajorResponse.data != null) {
                    // Only the inner list is passed on. A null list inside non-null data still
                    // reaches the view, which then skips the update.
                    mView.setSchoolMajorList(getSchoolMajorResponse.data.schoolMajorList);
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }
}
