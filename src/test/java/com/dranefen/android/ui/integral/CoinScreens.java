package com.dranefen.android.ui.integral;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.AppTest;
import com.dranefen.server.Json;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;



import static org.robolectric.Shadows.shadowOf;

/** What the coin screens' tests share: opening routes as the app does, and the stand-in's user. */
public abstract class CoinScreens extends AppTest {

    /** Navigates the route as the app does, then opens the activity it started. */
    protected static <T extends Activity> ActivityController<T> open(String path) {
        ARouter.getInstance().build(path).navigation();
        return next();
    }

    /** Opens the next activity the app started (ARouter starts it after its interceptors). */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> next() {
        Intent intent = nextIntent();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class name of the next activity the app starts. */
    protected static String nextStarted() {
        return nextIntent().getComponent().getClassName();
    }

    /** The next screen the app started, past Android's permission requests. */
    protected static Intent nextIntent() {
        until(() -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) shadowOf(app()).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Lets the app's main thread run for a while (a layout, a scroll, any answer on its way). */
    protected static void idle() {
        long end = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > end);
    }

    /** A tap, then the main thread runs what it posted (Butterknife takes one click per frame). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user scrolls the list to its last row and pulls on up. */
    protected static void scrollToEnd(View list) {
        if (list instanceof ListView) ((ListView) list).setSelection(((ListView) list).getCount() - 1);
        else ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        idle();
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
        idle();
    }

    protected static View shown(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** The stand-in's user with this mobile. */
    protected static JsonObject user(String mobile) {
        return Json.find(server.db.getAsJsonArray("users"), "mobile", mobile);
    }

    protected static int coins(String mobile) {
        synchronized (server.db) {
            return Json.num(user(mobile), "currentAmount", 0);
        }
    }
}
