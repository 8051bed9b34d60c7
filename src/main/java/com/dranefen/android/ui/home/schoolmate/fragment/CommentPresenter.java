/*
 * Loads a circle's comments from the server and passes the result to the comment view. It keeps
 * the last circle and a single request object across calls. A reload can therefore reuse the
 * circle id and whatever paging the request already holds. cleanPages resets that paging first.
 */
package com.dranefen.android.ui.home.schoolmate.fragment;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.ui.home.schoolmate.entity.request.GetCommentListRequest;
import com.dranefen.android.ui.home.schoolmate.entity.response.GetCommentListResponse;
import com.dranefen.android.ui.home.schoolmate.parameter.SchoolmateParameter;

public class CommentPresenter extends CommentContract.Presenter {

    /**
     * The same object is used for every request, so its pages value carries over between loads
     * until cleanPages replaces it.
     */
    private GetCommentListRequest mGetCommentListRequest = new GetCommentListRequest();
    private SchoolmateCircle mSchoolmateCircle;

    @Override
    void getCommentList(final SchoolmateCircle schoolmateCircleDetail) {

        // A null argument means a reload, and the circle from the earlier call is used instead.
        if(schoolmateCircleDetail != null) {
            this.mSchoolmateCircle = schoolmateCircleDetail;
        }
        this.mGetCommentListRequest.schoolmateCircleId = this.mSchoolmateCircle.schoolmateCircleId;

        final RequestParameters requestParameters = new RequestParameters(SchoolmateParameter.SCHOOLMATE_COMMENT_LIST, this
                .mGetCommentListRequest);
        this.sendRequest(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetCommentListResponse getCommentListResponse = response.getBody(GetCommentListResponse.class);
                if (getCommentListResponse != null && getCommentListResponse.data != null) {
                    // cutScreen is true only for reloads, where the argument was null. A null body
                    // or null data is ignored, and so are errors in onError below.
                    mView.setSchoolmateComment(getCommentListResponse.data.schoolmateComments, schoolmateCircleDetail == null);
                }

            }

            @Override
            public void onError(Response response) {
            }
        });
    }

    @Override
    void cleanPages() {
        this.mGetCommentListRequest.pages = new Page().setDefault();
    }
}
