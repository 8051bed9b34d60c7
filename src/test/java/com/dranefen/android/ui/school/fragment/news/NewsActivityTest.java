/*
 * Opens a school's news list through its route with schoolId 1001, checks two headlines, and
 * checks that tapping one opens the web view.
 */
package com.dranefen.android.ui.school.fragment.news;

import com.dranefen.android.ui.school.SchoolTest;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.web.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewsActivityTest extends SchoolTest {

    @Test
    public void listsTheSchoolsNewsAndOpensOne() {
        // The detail page's 新闻 entry links here.
        JumpUrlUtils.createJump("/school/news?schoolId=1001").start();
        NewsActivity news = next(NewsActivity.class);
        shows(news, "招生咨询会在郑州举行");
        assertTrue(texts(news), texts(news).contains("我校举办2019年校园开放日"));
        tap(news, "招生咨询会在郑州举行");
        WebViewActivity web = next(WebViewActivity.class);
        // The tapped item opens WebViewActivity, and its "webUrl" extra names this school and this
        // news item.
        assertEquals("https://app.example/school/1001/news/2.html", web.getIntent().getStringExtra("webUrl"));
    }
}
