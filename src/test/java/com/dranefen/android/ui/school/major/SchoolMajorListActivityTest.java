/*
 * Checks the major list opened through JumpUrlUtils: it first shows 教育学, and after a tap on 理学 it
 * shows 信息与计算科学 and 数学类, while 软件工程 is found nowhere in the window.
 */
package com.dranefen.android.ui.school.major;

import com.dranefen.android.ui.school.SchoolTest;
import com.dranefen.android.utils.JumpUrlUtils;

import org.junit.Test;

import static org.junit.Assert.assertNull;

public class SchoolMajorListActivityTest extends SchoolTest {

    @Test
    public void aSubjectTypeShowsItsGroupsOfMajors() {
        JumpUrlUtils.createJump("/school/majorList").start();
        SchoolMajorListActivity majors = next(SchoolMajorListActivity.class);
        shows(majors, "教育学");
        tap(majors, "理学");
        shows(majors, "信息与计算科学");
        shows(majors, "数学类");
        assertNull(withText(majors.getWindow().getDecorView(), "软件工程"));
    }
}
