/*
 * Opens the famous-school list through its jump route, checks that a listed school shows with its
 * address while 江城科技学院 is absent, and checks that tapping the school opens its detail page.
 */
package com.dranefen.android.ui.school;

import com.dranefen.android.utils.JumpUrlUtils;

import org.junit.Test;

import static org.junit.Assert.assertNull;

public class FamousSchoolListActivityTest extends SchoolTest {

    @Test
    public void listsThe985And211SchoolsAndATapOpensOne() {
        // The home menu's 找大学 entry links here.
        JumpUrlUtils.createJump("/school/famousschool").start();
        FamousSchoolListActivity list = next(FamousSchoolListActivity.class);
        shows(list, "北方师范大学");
        shows(list, "河南省郑州市高新区科学大道100号");
        assertNull(withText(list.getWindow().getDecorView(), "江城科技学院"));
        tap(list, "北方师范大学");
        SchoolDetailActivity detail = next(SchoolDetailActivity.class);
        shows(detail, "北京市海淀区学院路19号");
    }
}
