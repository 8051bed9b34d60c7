/*
 * Checks that, once a user is signed in, starting a conversation opens the messages screen and its
 * title is among the texts the screen shows.
 */
package com.dranefen.android.ui.account.msg;

import com.dranefen.android.R;
import com.dranefen.android.ui.account.AccountTest;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class MsgActivityTest extends AccountTest {

    @Test
    public void theMessagesScreenOpensForASignedInUser() throws Exception {
        signIn("13800000001");
        MsgActivity.startConversation(app());
        MsgActivity activity = build(started());
        assertTrue(texts(activity).contains(activity.getString(R.string.account_msg_title)));
    }
}
