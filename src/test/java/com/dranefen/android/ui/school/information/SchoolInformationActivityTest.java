/*
 * Tests of the school overview page, opened through its route for a school id and ready once "3门"
 * shows. Clicking the contact row shows the address, the site link opens the web view, and the
 * phone field opens a sheet that lists each number in its own row.
 */
package com.dranefen.android.ui.school.information;

import android.app.Dialog;

import com.dranefen.android.R;
import com.dranefen.android.ui.school.SchoolTest;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.web.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SchoolInformationActivityTest extends SchoolTest {

    /**
     * open waits for "3门" because that text is on the page only once its data has loaded.
     */
    private SchoolInformationActivity open(String schoolId) {
        // The detail page's 学校概况 entry links here.
        JumpUrlUtils.createJump("/school/information?schoolId=" + schoolId).start();
        SchoolInformationActivity info = next(SchoolInformationActivity.class);
        shows(info, "3门");
        return info;
    }

    @Test
    public void showsTheContactsAndOpensTheWebsite() {
        SchoolInformationActivity info = open("1001");
        shows(info, "校园占地三千余亩，绿树成荫，湖光掩映，图书馆藏书三百余万册。");
        // Clicking the contact row reveals the school's address and site link.
        info.findViewById(R.id.rl_tel).performClick();
        shows(info, "河南省郑州市高新区科学大道100号");
        tap(info, "https://www.example.edu.cn");
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("https://www.example.edu.cn", web.getIntent().getStringExtra("webUrl"));
    }

    @Test
    public void thePhoneNumbersComeOneARowInASheet() {
        SchoolInformationActivity info = open("1001");
        info.findViewById(R.id.tv_detail_tel).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet is the latest dialog. The test waits for one number to render and then checks
        // that the other is in the same sheet.
        until(() -> withText(sheet.getWindow().getDecorView(), "0371-60000002") != null);
        assertNotNull(withText(sheet.getWindow().getDecorView(), "0371-60000001"));
    }
}
