/*
 * Sends the two list requests and passes each parsed result list to the view. getMajorTypeList
 * uses sendRequestWithDialog with DialogFactory's factory, while getMajorContentList uses plain
 * sendRequest with no dialog. On success, each parses the body into its response class and, when
 * the body and its data are present, calls the matching view setter. Error callbacks do nothing.
 */
package com.dranefen.android.ui.school.major;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.ui.school.entity.request.GetSubjectContentRequest;
import com.dranefen.android.ui.school.entity.request.GetSubjectTypeRequest;
import com.dranefen.android.ui.school.entity.response.GetSubjectContentResponse;
import com.dranefen.android.ui.school.entity.response.GetSubjectTypeResponse;
import com.dranefen.android.ui.school.parameter.SchoolParameter;

public class SchoolMajorListPresenter extends SchoolMajorListContract.Presenter {

    /**
     * Both request objects live as long as the presenter and are reused across calls. The type
     * request is sent without any field being set here.
     */
    private GetSubjectTypeRequest mSubjectTypeRequest = new GetSubjectTypeRequest();
    private GetSubjectContentRequest mMajorContentRequest = new GetSubjectContentRequest();

    @Override
    public void getMajorTypeList() {
        // This overload also takes the factory returned by DialogFactory.getFactory(), unlike the
        // content request below.
        sendRequestWithDialog(new RequestParameters(SchoolParameter.SCHOOL_SUBJECT_TYPE, mSubjectTypeRequest)
                , new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        GetSubjectTypeResponse getSubjectTypeResponse = response.getBody(GetSubjectTypeResponse.class);
                        // A null body or missing data means setMajorTypeList is never called, so
                        // the adapter is not created.
                        if (getSubjectTypeResponse != null && getSubjectTypeResponse.data != null) {

                            mView.setMajorTypeList(getSubjectTypeResponse.data.subjectTypes);
                        }
                    }

                    @Override
                    public void onError(Response response) {

                    }
                }, DialogFactory.getFactory());
    }

    @Override
    public void getMajorContentList(String name) {
        // The shared request's name is overwritten on every call, so each send carries the latest
        // type name.
        mMajorContentRequest.subjectMajorName = name;
        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_SUBJECT_CONTENT, mMajorContentRequest)
                , new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        GetSubjectContentResponse getSubjectContentResponse = response.getBody(GetSubjectContentResponse.class);
                        // The same null guards apply as for the type list. A missing body leaves
                        // the current content list on screen.
                        if (getSubjectContentResponse != null && getSubjectContentResponse.data != null) {
                            mView.setMajorContentList(getSubjectContentResponse.data.schoolMajorContents);
                        }
                    }

                    // A failed content request leaves the previous list visible, so it can belong
                    // to an earlier type.
                    @Override
                    public void onError(Response response) {

                    }
                });
    }
}
