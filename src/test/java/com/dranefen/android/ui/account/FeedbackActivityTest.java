/*
 * Submits feedback through the feedback screen and checks the server's stored records. A signed-in
 * user's text is stored with their userId and the form is emptied, while blank text adds nothing.
 */
package com.dranefen.android.ui.account;

import com.dranefen.android.R;
import com.dranefen.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class FeedbackActivityTest extends AccountTest {

    @Test
    public void feedbackIsStoredAndAnswered() throws Exception {
        // The user of this phone carries userId "2", which the check on the stored record expects.
        signIn("13800000002");
        FeedbackActivity activity = open("/account/feedback");
        type(activity, R.id.et_feedback, "希望增加更多学校");
        assertEquals("提交", text(activity, R.id.tv_right));
        activity.findViewById(R.id.tv_right).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("感谢你的反馈"));
        int count = server.db.getAsJsonArray("feedbacks").size();
        // Takes the last entry of the array as the one just sent.
        JsonObject stored = server.db.getAsJsonArray("feedbacks").get(count - 1).getAsJsonObject();
        assertEquals("希望增加更多学校", Json.str(stored, "content"));
        assertEquals("2", Json.str(stored, "userId"));
        assertEquals("", text(activity, R.id.et_feedback));
        // After a send, both the text and the right-hand label are empty; before it, the label
        // read "提交".
        assertEquals("", text(activity, R.id.tv_right));
    }

    @Test
    public void anEmptyFeedbackIsNotStored() throws Exception {
        FeedbackActivity activity = open("/account/feedback");
        int before = server.db.getAsJsonArray("feedbacks").size();
        type(activity, R.id.et_feedback, "  ");
        assertEquals("提交", text(activity, R.id.tv_right));
        // lastHead is cleared so that the wait below ends only once this click has sent a request,
        // and only then is the count compared.
        server.lastHead = null;
        activity.findViewById(R.id.tv_right).performClick();
        until(() -> server.lastHead != null);
        assertEquals(before, server.db.getAsJsonArray("feedbacks").size());
    }
}
