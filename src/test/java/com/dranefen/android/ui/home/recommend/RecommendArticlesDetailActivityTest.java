/*
 * Checks the article detail screen reached from a feed row's link: its counts, related school,
 * comments, comment writing and likes. open() starts the link through JumpUrlUtils, builds
 * RecommendArticlesDetailActivity from the intent that was started, and waits for the read count
 * to show. writer() scans the activity's started-for-result intents for the WriteActivity one,
 * which the comment tests answer with receiveResult. The test that rewrites news 2's
 * releationSchoolId restores it in finally.
 */
package com.dranefen.android.ui.home.recommend;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.common.write.WriteActivity;
import com.dranefen.android.ui.school.SchoolDetailActivity;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RecommendArticlesDetailActivityTest extends AppTest {

    /** Opens a feed row's link, as a tap on the row does. */
    private static RecommendArticlesDetailActivity open(String jumUrl) {
        JumpUrlUtils.createJump(jumUrl).start();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        RecommendArticlesDetailActivity activity = Robolectric.buildActivity(RecommendArticlesDetailActivity.class, intent).setup().get();
        // A read count line starting with 阅读 is the sign that the article has loaded.
        until(() -> text(activity, R.id.tv_read_num).startsWith("阅读"));
        return activity;
    }

    /** The comment writer the screen started for its result (after the login check). */
    private static ShadowActivity.IntentForResult writer(Activity activity) {
        // A one-slot array holds the match because the lambda may only use effectively final
        // locals, though it can still write into the array.
        ShadowActivity.IntentForResult[] found = {null};
        until(() -> {
            // Every queued for-result intent is consumed, and the last one aimed at WriteActivity
            // is kept.
            for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                if (r.intent.getComponent() != null && WriteActivity.class.getName().equals(r.intent.getComponent().getClassName())) found[0] = r;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailShowsCountsRelatedSchoolAndComments() {
        RecommendArticlesDetailActivity activity = open("/home/article/detail?newsId=3");
        assertEquals("王老师", text(activity, R.id.tv_nick_name));
        // News 3 shows 241 reads and 2 likes, and the test waits until its comment list has two
        // rows bound.
        assertEquals("阅读 241", text(activity, R.id.tv_read_num));
        assertEquals("2", text(activity, R.id.tv_zan));
        ListView comments = activity.findViewById(R.id.lv_comment);
        until(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 2);
        assertTrue(texts(activity).contains("收藏了，谢谢老师"));
        // News 2 links to 北方师范大学, and tapping that name opens SchoolDetailActivity with schoolId
        // 1002.
        RecommendArticlesDetailActivity related = open("/home/article/detail?newsId=2");
        assertEquals("北方师范大学", text(related, R.id.tv_school_name));
        related.findViewById(R.id.tv_school_name).performClick();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent school = shadowOf(app()).getNextStartedActivity();
        assertEquals(SchoolDetailActivity.class.getName(), school.getComponent().getClassName());
        assertEquals("1002", school.getStringExtra("schoolId"));
        // A link that ends at its comma still shows the name, and a tap opens nothing.
        JsonObject news = Json.find(server.db.getAsJsonArray("xiaoxinNews"), "newsId", 2);
        // The seeded link is saved so the finally block can put it back.
        String link = Json.str(news, "releationSchoolId");
        synchronized (server.db) {
            // The new value keeps the name before the comma but has nothing after it.
            news.addProperty("releationSchoolId", "北方师范大学,");
        }
        try {
            RecommendArticlesDetailActivity bare = open("/home/article/detail?newsId=2");
            assertEquals("北方师范大学", text(bare, R.id.tv_school_name));
            bare.findViewById(R.id.tv_school_name).performClick();
            // After the network settles, the tap has started no activity.
            settleNetwork();
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            synchronized (server.db) {
                news.addProperty("releationSchoolId", link);
            }
        }
    }

    @Test
    public void aWrittenCommentIsPostedAndListed() {
        signIn("13800000002");
        RecommendArticlesDetailActivity activity = open("/home/article/detail?newsId=4");
        // rl_btn_2 starts the comment writer for a result.
        activity.findViewById(R.id.rl_btn_2).performClick();
        ShadowActivity.IntentForResult writer = writer(activity);
        // Answering the writer with RESULT_OK and a resultMsg extra posts that text as a comment.
        shadowOf(activity).receiveResult(writer.intent, Activity.RESULT_OK, new Intent().putExtra("resultMsg", "家长也要放平心态"));
        until(() -> texts(activity).contains("家长也要放平心态"));
        assertTrue(ShadowToast.showedToast("评论成功"));
        // The stored comment's belongNewsId is 4, the article shown.
        assertEquals("家长也要放平心态", Json.str(Json.find(server.db.getAsJsonArray("xiaoxinComments"), "belongNewsId", 4), "newsCommentContent"));
    }

    @Test
    public void theCommentLinkOpensTheWriterAtOnce() {
        signIn("13800000002");
        RecommendArticlesDetailActivity activity = open("/home/article/detail?newsId=1&isShowEdit=true");
        // With isShowEdit=true the screen starts the writer by itself, with request code 1000 and
        // no tap.
        assertEquals(1000, writer(activity).requestCode);
    }

    @Test
    public void aLikeCountsAndSignedOutItAsksForLogin() {
        RecommendArticlesDetailActivity signedOut = open("/home/article/detail?newsId=4");
        // When signed out, a like tap starts LoginActivity.
        signedOut.findViewById(R.id.rl_btn_3).performClick();
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertTrue(shadowOf(app()).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));

        signIn("13800000003");
        RecommendArticlesDetailActivity activity = open("/home/article/detail?newsId=4");
        activity.findViewById(R.id.rl_btn_3).performClick();
        // The first like shows 1. A second tap takes the like back, and with no likes the field
        // shows 点赞 instead of 0.
        until(() -> "1".equals(text(activity, R.id.tv_zan)));
        assertTrue(ShadowToast.showedToast("点赞成功"));
        activity.findViewById(R.id.rl_btn_3).performClick();
        until(() -> "点赞".equals(text(activity, R.id.tv_zan)));
    }
}
