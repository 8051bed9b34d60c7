package com.dranefen.android.ui.school;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranefen.android.AppTest;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the school screens' tests. */
public abstract class SchoolTest extends AppTest {

    /** Taps the text as a user would: the click goes to the nearest clickable view holding it. */
    protected static void tap(Activity activity, String text) {
        shows(activity, text);
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        until(() -> true);
    }

    /** Waits until the text shows on the activity's screen. */
    protected static void shows(Activity activity, String text) {
        until(() -> withText(activity.getWindow().getDecorView(), text) != null);
    }

    /** Waits for the activity the app starts next and opens it. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Class<A> type) {
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks the row of the latest pop-up (a list or a recycler of texts) that shows the text. */
    protected static void pickInPopup(String text) {
        android.widget.PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        until(() -> popup.isShowing() && withText(popup.getContentView(), text) != null);
        View row = withText(popup.getContentView(), text);
        assertNotNull(text, row);
        while (!row.isClickable()) {
            if (row.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, position);
                return;
            }
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Opens the school's detail page by its route, as the list does, and waits until all its parts have loaded. */
    protected static SchoolDetailActivity openDetail(String schoolId) {
        com.dranefen.android.utils.JumpUrlUtils.createJump("/school/detail").with("schoolId", schoolId).start();
        SchoolDetailActivity detail = next(SchoolDetailActivity.class);
        settle(detail);
        return detail;
    }

    /** Waits until the screen's texts stop changing for half a second. */
    protected static void settle(Activity activity) {
        String[] last = {null};
        long[] since = {0};
        until(() -> {
            String now = texts(activity);
            if (!now.equals(last[0])) {
                last[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 500;
        });
    }

    /** Taps the link inside the text view, as a tap on a clickable span would. */
    protected static void tapLink(android.widget.TextView view) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(view);
    }
}
