/*
 * Checks the search screen: opening it from the home search box, searching by tag, by typed text
 * and by history word, and keeping and deleting history. open() navigates to the router's search
 * path, builds HomeSearchActivity from the intent that navigation started, and waits for the 师范类
 * tag. The @Before step empties the stored search history so each test starts with none.
 */
package com.dranefen.android.ui.home.home.search;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.AppTest;
import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.MainActivity;
import com.dranefen.android.ui.home.MainActivityTest;
import com.dranefen.android.ui.school.SchoolDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeSearchActivityTest extends AppTest {

    @Before
    public void forgetHistory() {
        // The history is copied first so removeHistory does not change the list while it is being
        // iterated.
        for (String word : new ArrayList<>(MemoryCatch.getInstance().getHistoryList())) {
            MemoryCatch.getInstance().removeHistory(word);
        }
    }

    private static Intent next() {
        until(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    private static HomeSearchActivity open() {
        ARouter.getInstance().build("/home/search").navigation();
        // The activity is built from the recorded intent, so it receives the extras the router put
        // on it.
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class, next()).setup().get();
        until(() -> withText(activity.getWindow().getDecorView(), "师范类") != null);
        return activity;
    }

    private static ListView results(HomeSearchActivity activity) {
        return activity.findViewById(R.id.lv_search);
    }

    @Test
    public void theHomeSearchBoxOpensTheSearch() {
        MainActivity home = MainActivityTest.open(ARouter.getInstance().build("/home/main"));
        until(() -> home.findViewById(R.id.et_search) != null);
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        home.findViewById(R.id.et_search).performClick();
        assertEquals(HomeSearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aTagSearchesAndAResultOpensTheSchoolAndIsKept() {
        HomeSearchActivity activity = open();
        assertTrue(texts(activity).contains("清华大学 | 北京大学 | 师范类 | 名校榜单"));
        withText(activity.getWindow().getDecorView(), "师范类").performClick();
        // Tapping a tag fills the box with its search word, 师范, not with the tag's label.
        assertEquals("师范", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
        // The word 师范 matches one school, and that row shows the school's name and address.
        until(() -> results(activity).isShown() && results(activity).getAdapter().getCount() == 1);
        assertTrue(texts(activity).contains("北方师范大学 | 北京市海淀区学院路19号"));
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        results(activity).performItemClick(results(activity).getChildAt(0), 0, 0);
        Intent detail = next();
        assertEquals(SchoolDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped result passes schoolId 1002 to SchoolDetailActivity, and the searched word is
        // now the only history entry.
        assertEquals("1002", detail.getStringExtra("schoolId"));
        assertEquals("[师范]", MemoryCatch.getInstance().getHistoryList().toString());
    }

    @Test
    public void typingNarrowsTheResultsAndNoMatchBringsBackTheTags() {
        HomeSearchActivity activity = open();
        EditText box = activity.findViewById(R.id.et_search);
        box.setText("大学");
        // The text 大学 matches two schools. Adding X matches none, which hides the results and
        // shows the ll_tips area again.
        until(() -> results(activity).isShown() && results(activity).getAdapter().getCount() == 2);
        box.setText("大学X");
        until(() -> !results(activity).isShown() && activity.findViewById(R.id.ll_tips).isShown());
    }

    @Test
    public void aHistoryWordSearchesAgainAndCanBeDeleted() {
        // The word is stored before open() so the history list shows it when the screen opens.
        MemoryCatch.getInstance().addHistory("江城");
        HomeSearchActivity activity = open();
        ListView history = activity.findViewById(R.id.lv_search_history);
        assertTrue(activity.findViewById(R.id.ll_history).isShown());
        history.performItemClick(history.getChildAt(0), 0, 0);
        until(() -> results(activity).isShown() && texts(activity).contains("江城科技学院"));
        ((EditText) activity.findViewById(R.id.et_search)).setText("");
        until(() -> history.isShown() && history.getAdapter().getCount() == 1);
        // getView builds a fresh row for item 0. Its delete button removes the word from storage,
        // and with the history now empty, ll_history is hidden.
        history.getAdapter().getView(0, null, history).findViewById(R.id.iv_del).performClick();
        assertTrue(MemoryCatch.getInstance().getHistoryList().isEmpty());
        assertTrue(!activity.findViewById(R.id.ll_history).isShown());
    }
}
