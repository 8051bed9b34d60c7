/*
 * Tests of the post detail screen, opened by tapping a post's body in the 热门 feed. They cover the
 * header, the 评论/赞/转发 tabs, comments and replies written through CommentWriterActivity, like
 * toggling, the author's head and the picture viewer. Robolectric records started activities
 * without running them, so write builds the writer from the recorded intent and hands its result
 * back to the detail. The @After restore resets the comments to the three seeded ones, circle 1's
 * images and likers, and the task log.
 */
package com.dranefen.android.ui.home.schoolmate.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.common.photo.PictureListActivity;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.account.information.InformationActivity;
import com.dranefen.android.ui.home.schoolmate.write.CommentWriterActivity;
import com.dranefen.server.Json;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.dranefen.android.ui.home.dk.DkFragmentTest.click;
import static com.dranefen.android.ui.home.dk.gy.GYListActivityTest.started;
import static com.dranefen.android.ui.home.schoolmate.LifeFragmentTest.POST_1;
import static com.dranefen.android.ui.home.schoolmate.LifeFragmentTest.POST_2;
import static com.dranefen.android.ui.home.schoolmate.LifeFragmentTest.POST_3;
import static com.dranefen.android.ui.home.schoolmate.LifeFragmentTest.rowOf;
import static com.dranefen.android.ui.home.dk.DkFragmentTest.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CircleDetailActivityTest extends AppTest {

    @After
    public void restore() {
        synchronized (server.db) {
            JsonArray comments = server.db.getAsJsonArray("circleComments");
            while (comments.size() > 3) comments.remove(comments.size() - 1);
            JsonObject post1 = Json.find(server.db.getAsJsonArray("circles"), "id", 1);
            post1.add("imgs", new JsonArray());
            // Circle 1's seeded likers are members "3" and "4"; theLikeButtonLikesAndTakesBack
            // relies on member 3 being among them.
            JsonArray zans = new JsonArray();
            zans.add("3");
            zans.add("4");
            post1.add("zans", zans);
            server.db.add("taskLog", new JsonArray());
        }
    }

    /** The hot feed, then a tap on the post's body. */
    static CircleDetailActivity open(String post) {
        // The 热门 feed is used because all three seeded posts show there whoever is signed in.
        View life = openTab("树洞");
        click(life.findViewById(R.id.tv_title_2));
        until(() -> rowOf(life, post) != null);
        click(rowOf(life, post).findViewById(R.id.ll_circle));
        CircleDetailActivity detail = started(CircleDetailActivity.class);
        until(() -> withText(detail.getWindow().getDecorView(), post) != null);
        return detail;
    }

    static void select(Activity detail, String tab) {
        // Tabs are matched by label with contentEquals, since getText returns a CharSequence; the
        // looper is idled afterwards so the chosen tab's content loads.
        TabLayout tabs = detail.findViewById(R.id.tb_menu);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tab.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static boolean shows(Activity a, String text) {
        return withText(a.getWindow().getDecorView(), text) != null;
    }

    /** The writer the detail started for a result, written and sent; its result goes back to the detail. */
    static void write(CircleDetailActivity detail, String text) {
        // A one-element array lets the polling lambda keep the match it finds.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        until(() -> {
            // Each call takes the next recorded start-for-result, so starts of other activities
            // are passed over until the writer's turns up.
            ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null && CommentWriterActivity.class.getName().equals(next.intent.getComponent().getClassName())) found[0] = next;
            return found[0] != null;
        });
        ShadowActivity.IntentForResult asked = found[0];
        assertEquals(CircleDetailActivity.REFRESH_CODE, asked.requestCode);
        // setup runs the writer through its create, start and resume steps with the detail's
        // intent, so it sees the same post.
        CommentWriterActivity writer = Robolectric.buildActivity(CommentWriterActivity.class, asked.intent).setup().get();
        ((EditText) writer.findViewById(R.id.et_comment)).setText(text);
        click(writer.findViewById(R.id.tv_send));
        until(writer::isFinishing);
        // receiveResult delivers the writer's result code and data to the detail as if the writer
        // had returned to it.
        shadowOf(detail).receiveResult(asked.intent, shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());
    }

    @Test
    public void theDetailShowsThePostWithItsCommentsAndLikes() {
        CircleDetailActivity detail = open(POST_2);
        assertTrue(shows(detail, "王老师"));
        select(detail, "评论");
        // A reply shows under its comment as "name: text".
        until(() -> shows(detail, "王老师，计算机专业好就业吗？") && shows(detail, "王老师: 好就业，不过要多做项目。"));
        select(detail, "赞");
        until(() -> shows(detail, "小明"));
    }

    @Test
    public void theForwardTabListsWhoShared() {
        CircleDetailActivity detail = open(POST_1);
        select(detail, "转发");
        until(() -> shows(detail, "早起的鸟儿") && shows(detail, "转发了这条树洞"));
    }

    @Test
    public void aPostWithoutCommentsSaysSo() {
        CircleDetailActivity detail = open(POST_3);
        select(detail, "评论");
        until(() -> shows(detail, "鸦雀无声， 何不吟诗一首？"));
    }

    @Test
    public void aNewCommentShowsInTheCommentsTab() {
        signIn("13800000003");
        CircleDetailActivity detail = open(POST_3);
        // rl_btn_2 starts the comment writer; when it is sent, the detail moves to the 评论 tab at
        // position 1.
        click(detail.findViewById(R.id.rl_btn_2));
        write(detail, "我也想去");
        assertTrue(ShadowToast.showedToast("评论成功"));
        until(() -> shows(detail, "我也想去"));
        assertEquals(1, ((TabLayout) detail.findViewById(R.id.tb_menu)).getSelectedTabPosition());
    }

    @Test
    public void aReplyHangsUnderItsComment() {
        signIn("13800000001");
        CircleDetailActivity detail = open(POST_2);
        select(detail, "评论");
        until(() -> shows(detail, "王老师，计算机专业好就业吗？"));
        View comment = withText(detail.getWindow().getDecorView(), "王老师，计算机专业好就业吗？");
        while (comment.findViewById(R.id.iv_comment) == null) comment = (View) comment.getParent();
        click(comment.findViewById(R.id.iv_comment));
        write(detail, "谢谢老师");
        assertTrue(ShadowToast.showedToast("回复成功"));
        until(() -> shows(detail, "小明: 谢谢老师"));
        JsonArray comments = server.db.getAsJsonArray("circleComments");
        // The stored reply, the last entry of circleComments, carries rootId "1".
        assertEquals("1", Json.str(comments.get(comments.size() - 1).getAsJsonObject(), "rootId"));
    }

    @Test
    public void theLikeButtonLikesAndTakesBack() {
        signIn("13800000003");
        CircleDetailActivity detail = open(POST_1);
        // Member 3 already likes POST_1, so the same button takes the like back, leaving only
        // member "4".
        click(detail.findViewById(R.id.rl_btn_3));
        until(() -> ShadowToast.showedToast("已取消点赞"));
        assertEquals("[\"4\"]", Json.find(server.db.getAsJsonArray("circles"), "id", 1).get("zans").toString());
    }

    @Test
    public void theAuthorsHeadOpensTheirHomepage() {
        CircleDetailActivity detail = open(POST_2);
        click(detail.findViewById(R.id.ll_information));
        InformationActivity page = started(InformationActivity.class);
        // POST_2's author is member "4".
        assertEquals("4", ((UserObject) page.getIntent().getSerializableExtra("userInfo")).memberId);
    }

    @Test
    public void aPictureOpensFullScreenAtItsPlace() {
        synchronized (server.db) {
            JsonArray imgs = new JsonArray();
            // Two image URLs on the stub server give circle 1 a two-cell grid.
            imgs.add(server.url() + "img/a.jpg");
            imgs.add(server.url() + "img/b.jpg");
            Json.find(server.db.getAsJsonArray("circles"), "id", 1).add("imgs", imgs);
        }
        CircleDetailActivity detail = open(POST_1);
        android.widget.GridView grid = detail.findViewById(R.id.gv_img);
        until(() -> grid.getChildCount() == 2);
        click(grid.getChildAt(1));
        PictureListActivity viewer = started(PictureListActivity.class);
        // Tapping the second cell opens the viewer at that picture, shown as "2/2".
        assertTrue(shows(viewer, "2/2"));
    }
}
