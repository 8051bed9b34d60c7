/*
 * Tests a member's homepage, opened by route with a UserObject built from the server's user
 * record, as a tap on an avatar in a post would. The header shows that member. A follow is stored
 * exactly once for a signed-in user and refused when signed out. The 树洞 tab lists the member's
 * posts, and a like, a share and a tap on a post are checked against the server's circles records
 * and the started detail intent.
 */
package com.dranefen.android.ui.account.information;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.ui.account.AccountTest;
import com.dranefen.android.ui.account.entity.UserObject;
import com.dranefen.android.ui.account.information.fragment.MinePhotoFragment;
import com.dranefen.server.Json;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class InformationActivityTest extends AccountTest {

    /** The homepage of a member, as a tap on their avatar in a post opens it. */
    private static InformationActivity homepage(String userId) throws Exception {
        // memberId takes the record's userId; only id, nickname and signature are filled in.
        JsonObject stored = Json.find(server.db.getAsJsonArray("users"), "userId", userId);
        UserObject member = new UserObject();
        member.memberId = userId;
        member.memberNickname = Json.str(stored, "memberNickname");
        member.signature = Json.str(stored, "signature");
        ARouter.getInstance().build("/account/information/homepage").withSerializable("userInfo", member).navigation();
        return build(started());
    }

    /** The 树洞 row showing this post's text, once the list has come. */
    private static View row(InformationActivity activity, String content) {
        RecyclerView list = activity.findViewById(R.id.rv_schoolmate_circle);
        // A one-element array lets the lambda hand the found row out, since a lambda cannot assign
        // a local variable.
        View[] found = new View[1];
        // Rows are matched by their tv_content text. Because RecyclerView reuses children, callers
        // look the row up again after each change instead of keeping the view.
        until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.tv_content);
                // When several rows match, the last one scanned wins.
                if (text != null && content.contentEquals(text.getText())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static JsonObject circle(String id) {
        return Json.find(server.db.getAsJsonArray("circles"), "id", id);
    }

    @Test
    public void theHeaderShowsTheMemberAndFollowIsStored() throws Exception {
        signedIn("13800000001");
        InformationActivity activity = homepage("3");
        assertEquals("早起的鸟儿", text(activity, R.id.tv_name));
        assertEquals("高三冲刺中", text(activity, R.id.tv_sign));
        // mFocusRl and mFocusTv are read straight from the activity's fields.
        activity.mFocusRl.performClick();
        until(() -> ShadowToast.showedToast("关注成功"));
        assertEquals("已关注", activity.mFocusTv.getText().toString());
        // After a follow, the button is disabled.
        assertTrue(!activity.mFocusRl.isEnabled());
        // Exactly one focus record from member 1 to member 3 must exist; a second would mean the
        // follow was stored twice.
        assertEquals(1, Json.filter(server.db.getAsJsonArray("focus"),
                f -> "1".equals(Json.str(f, "memberId")) && "3".equals(Json.str(f, "focusId"))).size());

        TabLayout tabs = activity.findViewById(R.id.tb_title);
        assertEquals("树洞", tabs.getTabAt(0).getText());
        // Selecting the second tab also moves the pager, whose page 1 is expected to be
        // MinePhotoFragment.
        tabs.getTabAt(1).select();
        ViewPager pager = activity.findViewById(R.id.vp_information);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof MinePhotoFragment);
    }

    @Test
    public void aFollowSignedOutIsRefused() throws Exception {
        InformationActivity activity = homepage("3");
        activity.mFocusRl.performClick();
        until(() -> ShadowToast.showedToast("请先登录"));
        assertEquals("关注", activity.mFocusTv.getText().toString());
    }

    @Test
    public void aPostOfTheTabIsLikedSharedAndOpened() throws Exception {
        signedIn("13800000003");
        InformationActivity activity = homepage("1");
        View post = row(activity, "有没有一起去看招生咨询会的？");
        assertEquals("早起的鸟儿", ((TextView) post.findViewById(R.id.tv_nick_name)).getText().toString());
        // Likes start at 0. After rl_btn_3, the post's zans array gains one entry and the row
        // shows 1.
        assertEquals("0", ((TextView) post.findViewById(R.id.tv_zan)).getText().toString());
        post.findViewById(R.id.rl_btn_3).performClick();
        until(() -> circle("3").getAsJsonArray("zans").size() == 1);
        // row() runs again inside the wait, so the check reads the current child and not the view
        // held in post.
        until(() -> "1".contentEquals(((TextView) row(activity, "有没有一起去看招生咨询会的？").findViewById(R.id.tv_zan)).getText()));

        row(activity, "有没有一起去看招生咨询会的？").findViewById(R.id.rl_btn_1).performClick();
        until(() -> ShadowToast.showedToast("分享成功"));
        // The share must reach the server record's shareCount, not only the toast.
        until(() -> Json.num(circle("3"), "shareCount", 0) == 1);

        row(activity, "有没有一起去看招生咨询会的？").findViewById(R.id.rl_btn_2).performClick();
        Intent detail = started();
        // rl_btn_2 starts an activity with the post's id, 3, as schoolmateCircleId.
        assertEquals("3", detail.getStringExtra("schoolmateCircleId"));
        assertNotNull(detail.getComponent());
    }
}
