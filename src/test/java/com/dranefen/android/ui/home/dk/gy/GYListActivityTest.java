/*
 * Tests the motto list reached from the countdown tab: paging, liking a row, and submitting a
 * motto while signed in and while signed out. It also holds list helpers the ranking tests import.
 * started waits for a given activity's intent, pullUp swipes at the list's end, and row finds a
 * row by position. The store holds three mottos; seed appends more, and dropSeeded trims back to
 * three and clears motto 2's likes after every test.
 */
package com.dranefen.android.ui.home.dk.gy;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.server.Json;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.dranefen.android.ui.home.dk.DkFragmentTest.click;
import static com.dranefen.android.ui.home.dk.DkFragmentTest.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GYListActivityTest extends AppTest {
    private int seeded;

    @After
    public void dropSeeded() {
        synchronized (server.db) {
            // Keeps the first three mottos and removes anything a test appended after them, from
            // the end.
            JsonArray gys = server.db.getAsJsonArray("gys");
            while (gys.size() > 3) gys.remove(gys.size() - 1);
            // Only motto 2 gets a like here.
            gys.get(1).getAsJsonObject().add("zanIds", new JsonArray());
        }
    }

    /** The activity of this type that the app started, built from its intent (others started meanwhile are passed over). */
    public static <T extends Activity> T started(Class<T> type) {
        // A one-slot array lets the lambda record the intent it found, since a captured local must
        // be effectively final.
        Intent[] found = new Intent[1];
        until(() -> {
            // Each poll takes the next start off the queue. Starts of other types are dropped, not
            // put back.
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) found[0] = next;
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** A swipe up on the list's end, as a user asks for more. */
    public static void pullUp(View layout, RecyclerView list) {
        // Scrolls to the last item and idles, so the list sits at its end before the swipe.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // One gesture at x 10: down at y 400, a move to y 100 after 50 ms, and up at 60 ms. That
        // is a 300-pixel upward drag sent to the layout, not to the list.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /** The row shown at this position of the list. */
    public static View row(RecyclerView list, int position) {
        // Waits until a holder is bound at that position, since a row scrolled off or not yet laid
        // out has none.
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static GYListActivity open() {
        View dk = openTab("倒计时");
        // The list opens from a tap on the countdown tab's ll_main area.
        click(dk.findViewById(R.id.ll_main));
        return started(GYListActivity.class);
    }

    private void seed(int count) {
        synchronized (server.db) {
            for (int i = 0; i < count; i++) {
                JsonObject gy = new JsonObject();
                // Ids run 10, 11, and so on, all by user "2" with the same createTime, so they
                // differ only by id and content.
                gy.addProperty("id", 10 + i);
                gy.addProperty("userId", "2");
                gy.addProperty("content", "格言" + i);
                gy.addProperty("createTime", "2024-06-01 06:00:00");
                gy.add("zanIds", new JsonArray());
                server.db.getAsJsonArray("gys").add(gy);
            }
        }
    }

    @Test
    public void theMottoListShowsTodaysMottoAndPagesOnAtTheEnd() {
        seed(20);
        GYListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_gy);
        // 20 seeded mottos plus 3 stored make 23 in all, shown as (23条), while the first page
        // holds 20 rows.
        until(() -> list.getAdapter().getItemCount() == 20 && text(activity, R.id.tv_gy_num).equals("(23条)")
                && text(activity, R.id.tv_user_name).length() > 0);
        assertTrue(text(activity, R.id.tv_gy_tips).startsWith("今日格言由"));
        assertTrue(text(activity, R.id.tv_user_name).startsWith("by-"));
        pullUp(activity.findViewById(R.id.sv_gy), list);
        // The swipe loads the remaining 3, so 20 + 3 = 23.
        until(() -> list.getAdapter().getItemCount() == 23);
        // The last page turns loading more off: a further swipe asks for nothing.
        JsonObject head = server.lastHead;
        pullUp(activity.findViewById(R.id.sv_gy), list);
        // 500 ms of looper time gives a request, had one been sent, time to go out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(head == server.lastHead);
    }

    @Test
    public void aRowsLikeCountsAndTheListReloads() {
        // Signs in the account the like stores as "3".
        signIn("13800000003");
        GYListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_gy);
        until(() -> list.getAdapter().getItemCount() == 3);
        // Newest first: the second row is motto 2.
        View row = row(list, 1);
        assertEquals("今天的努力，是为了明天有更多的选择。", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_zan)).getText().toString());
        click(row.findViewById(R.id.tv_zan));
        until(() -> ShadowToast.showedToast("点赞成功"));
        // The list reloads after the like, so the row is looked up again rather than reused.
        until(() -> "1".contentEquals(((TextView) row(list, 1).findViewById(R.id.tv_zan)).getText()));
        assertTrue(Json.find(server.db.getAsJsonArray("gys"), "id", 2).getAsJsonArray("zanIds").toString().contains("\"3\""));
    }

    @Test
    public void aSubmittedMottoJoinsTheList() {
        signIn("13800000001");
        GYListActivity list = open();
        click(list.findViewById(R.id.rv_add_gy));
        GYAddActivity add = started(GYAddActivity.class);
        EditText edit = add.findViewById(R.id.et_feedback);
        edit.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十");
        // The 40-character text is reported as 5 characters over the limit.
        assertEquals("超出5个字", text(add, R.id.tv_edit_tips));
        edit.setText("坚持就是胜利");
        assertEquals("投稿", text(add, R.id.tv_right));
        click(add.findViewById(R.id.tv_right));
        until(() -> ShadowToast.showedToast("投稿成功"));
        JsonArray gys = server.db.getAsJsonArray("gys");
        JsonObject last = gys.get(gys.size() - 1).getAsJsonObject();
        assertEquals("坚持就是胜利", Json.str(last, "content"));
        // The new motto carries the signed-in user's id, "1".
        assertEquals("1", Json.str(last, "userId"));
    }

    @Test
    public void aMottoSignedOutIsNotStored() {
        GYListActivity list = open();
        click(list.findViewById(R.id.rv_add_gy));
        GYAddActivity add = started(GYAddActivity.class);
        ((EditText) add.findViewById(R.id.et_feedback)).setText("坚持就是胜利");
        JsonObject head = server.lastHead;
        click(add.findViewById(R.id.tv_right));
        // Waits for the submit request to reach the server, then gives its reply 300 ms of looper
        // time before checking the store.
        until(() -> server.lastHead != head);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // The store still holds only the three mottos it started with.
        assertEquals(3, server.db.getAsJsonArray("gys").size());
    }
}
