/*
 * Loads a page of news for one school and forwards the list to the view, sending null when the
 * request fails so the view shows its empty state. The request object is built on the first call
 * with default paging and the parsed school id, and later calls reuse it unchanged.
 */
package com.dranefen.android.ui.school.fragment.news;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.school.entity.request.GetSchoolNewListRequest;
import com.dranefen.android.ui.school.entity.response.GetSchoolNewListResponse;
import com.dranefen.android.ui.school.parameter.SchoolParameter;

public class NewsPresenter extends NewsContract.Presenter {

    private GetSchoolNewListRequest mSchoolNewsRequest;



    @Override
    void getSchoolNews(String schoolId) {
        // Only the first call reads schoolId; later calls resend the same request even when given
        // a different id.
        if (mSchoolNewsRequest == null){
            mSchoolNewsRequest = new GetSchoolNewListRequest();
            // The value returned by setDefault is what the request sends as its paging.
            mSchoolNewsRequest.pages = new Page().setDefault();
            try {
                // For example, "42" becomes 42, while null or "abc" throws NumberFormatException.
                mSchoolNewsRequest.schoolId = Integer.parseInt(schoolId);
            }catch (NumberFormatException e){
                // a non-numeric id leaves the request's default school id
            }
        }
        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_NEWS_LIST, mSchoolNewsRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolNewListResponse body = response.getBody(GetSchoolNewListResponse.class);
                // A body without data sends no update, unlike onError, which always reports null.
                if (body != null && body.data != null) {
                    mView.setSchoolNews(body.data.schoolNewList);
                }
            }

            @Override
            public void onError(Response errorResponse) {
                // Null makes the view show its no-result layout.
                mView.setSchoolNews(null);
            }
        });
    }

}
