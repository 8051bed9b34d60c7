/*
 * Opens the task list through its route for a signed-in user and waits for both the task group and
 * the sign-in strip. The tests cover the initial strip and groups, signing in opening today's red
 * package and then disabling the sign button, a task done all its times paying its 30-coin award
 * once, and a task still to do jumping to the home screen. Rows are found from a visible text by
 * climbing to the RecyclerView's item view.
 */
package com.dranefen.android.ui.integral.task;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.ui.home.MainActivity;
import com.dranefen.android.ui.home.home.dialog.RedPackageDialog;
import com.dranefen.android.ui.integral.CoinScreens;
import com.dranefen.android.ui.integral.IntegralListActivity;
import com.dranefen.android.ui.integral.redpackage.RedPackageResultActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TaskListActivityTest extends CoinScreens {

    private static TaskListActivity openAs(String mobile) {
        signIn(mobile);
        TaskListActivity tasks = CoinScreens.<TaskListActivity>open("/task/list").get();
        // Both a task name and the strip's today cell must be shown before a test starts.
        until(() -> shown(tasks, "分享资讯") != null && shown(tasks, "今天") != null);
        return tasks;
    }

    /** The task's row in its group's list. */
    private static View row(TaskListActivity tasks, String name) {
        // The text must sit inside a RecyclerView item; the loop climbs parents until the view
        // whose parent is the list.
        View view = shown(tasks, name);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theStripAndTheGroupsShowTodaysState() {
        TaskListActivity tasks = openAs("13800000001");
        String shown = texts(tasks);
        assertTrue(shown, shown.contains("每日签到 | ? | ") && shown.contains(" | 昨天 | ? | 今天 | ? | 明天 | "));
        assertTrue(shown, shown.contains("立即签到 | 每日任务 | 分享资讯 | (0/3) | 分享一篇资讯给好友 | 去完成"));
        // A user not yet signed in today finds the sign button enabled.
        assertTrue(tasks.findViewById(R.id.tv_sign).isEnabled());
    }

    @Test
    public void signingOpensTodaysRedPackageAndTheStripShowsTheDaySigned() {
        // Granted first so the red package after signing goes straight to its dialog.
        grantLaunchPermissions();
        TaskListActivity tasks = openAs("13800000002");
        tap(tasks.findViewById(R.id.tv_sign));
        until(() -> ShadowDialog.getLatestDialog() instanceof RedPackageDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();
        Intent result = nextIntent();
        assertEquals(RedPackageResultActivity.class.getName(), result.getComponent().getClassName());
        TextView sign = tasks.findViewById(R.id.tv_sign);
        // contentEquals compares the CharSequence the view holds, whatever its type.
        until(() -> "已签（签满最高可得30000金币≈30元）".contentEquals(sign.getText()));
        assertFalse(sign.isEnabled());
        // Today's cell no longer shows "?" once signed in.
        assertFalse(texts(tasks).contains("? | 今天"));
    }

    @Test
    public void aTaskDoneAllItsTimesGivesItsAwardOnce() {
        // Three of today's log entries for this task id make the share task read (3/3), ready to
        // claim.
        synchronized (server.db) {
            for (int i = 0; i < 3; i++) {
                JsonObject log = new JsonObject();
                log.addProperty("userId", "3");
                log.addProperty("taskId", 10000004);
                log.addProperty("day", LocalDate.now().toString());
                server.db.getAsJsonArray("taskLog").add(log);
            }
        }
        int before = coins("13800000003");
        TaskListActivity tasks = openAs("13800000003");
        View share = row(tasks, "分享资讯");
        assertEquals("(3/3)", rowText(share, R.id.tv_task_tips));
        assertEquals("领取奖励", rowText(share, R.id.tv_task_confirm));
        // Clicking a row that reads as ready claims the award.
        share.performClick();
        until(() -> ShadowToast.showedToast("恭喜获得30金币"));
        assertEquals(before + 30, coins("13800000003"));
        // The row is looked up again because the list may rebind its views after the claim.
        until(() -> "已完成".equals(rowText(row(tasks, "分享资讯"), R.id.tv_task_confirm)));
        // The disabled row stops the award from being claimed twice.
        assertFalse(row(tasks, "分享资讯").isEnabled());
    }

    @Test
    public void aTaskToDoJumpsToWhereItIsDone() {
        TaskListActivity tasks = openAs("13800000004");
        row(tasks, "分享学校").performClick();
        Intent home = nextIntent();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The extra is compared as a string, whatever type it was stored as.
        assertEquals("3", String.valueOf(home.getExtras().get("selectPosition")));
        tasks.findViewById(R.id.tv_right).performClick();
        assertEquals(IntegralListActivity.class.getName(), nextStarted());
    }
}
