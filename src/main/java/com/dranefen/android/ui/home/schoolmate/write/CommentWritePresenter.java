/*
 * Submits a comment on a schoolmate-circle post, or a reply to another comment. submitComment
 * fills one reusable request body with the target id, the signed-in member id from MemoryCatch and
 * the text, then posts it to SCHOOLMATE_SUBMIT_COMMENT. On success and on error alike, it shows
 * the server's message as a toast and calls the view's commentFinished, so the screen closes
 * either way.
 */
package com.dranefen.android.ui.home.schoolmate.write;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircleComment;
import com.dranefen.android.ui.home.schoolmate.entity.request.SubmitCommentRequestBody;
import com.dranefen.android.ui.home.schoolmate.parameter.SchoolmateParameter;

public class CommentWritePresenter extends CommentWriterContract.Presenter {

    /**
     * Created once per presenter and reused for every submit. An id field set by one call is still
     * present on the next unless that call overwrites it.
     */
    private SubmitCommentRequestBody mSubmitCommentRequestBody = new SubmitCommentRequestBody();//提交评论请求体

    @Override
    public void submitComment(String comment, SchoolmateCircle schoolmateCircle, SchoolmateCircleComment schoolmateCircleComment) {
        // If both arguments are null, this call sets neither id field.
        if (schoolmateCircle != null) {//评论校友圈时使用校友圈id，否则使用所回复评论的id
            mSubmitCommentRequestBody.commentBelongCircleId = schoolmateCircle.schoolmateCircleId;
        }else if (schoolmateCircleComment != null) {
            mSubmitCommentRequestBody.commentBelongCommentId = schoolmateCircleComment.schoolmateCircleCommentId;
        }
        mSubmitCommentRequestBody.memberId = MemoryCatch.getInstance().getUserId();
        mSubmitCommentRequestBody.commentContent = comment;
        sendRequest(new RequestParameters(SchoolmateParameter.SCHOOLMATE_SUBMIT_COMMENT,mSubmitCommentRequestBody), new IRequestListener() {
            @Override
            public void onSuccess(Response result) {
                Toast.makeText(mContext,result.message,Toast.LENGTH_SHORT).show();
                mView.commentFinished();
            }

            @Override
            public void onError(Response error) {
                Toast.makeText(mContext,error.message,Toast.LENGTH_SHORT).show();
                mView.commentFinished();
            }
        });
    }

}
