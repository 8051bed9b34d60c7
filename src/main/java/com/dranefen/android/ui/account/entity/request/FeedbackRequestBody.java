/*
 * Request body with a token and the feedback text to submit.
 */
package com.dranefen.android.ui.account.entity.request;

public class FeedbackRequestBody {
    public String token;
    public String feedbackContent;
}
