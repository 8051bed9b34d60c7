/*
 * Checks the school map opened through ARouter. A level filter must leave only the 专科 school,
 * whose marker opens its detail page, and the search field must open HomeSearchActivity.
 */
package com.dranefen.android.ui.school.map;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.ui.home.home.search.HomeSearchActivity;
import com.dranefen.android.ui.school.SchoolDetailActivity;
import com.dranefen.android.ui.school.SchoolTest;

import org.junit.Test;

import static org.junit.Assert.assertNull;

public class SchoolListMapActivityTest extends SchoolTest {

    /**
     * Used by both tests: each starts from the map route and does nothing more until 中原理工大学 has
     * been checked as shown.
     */
    private SchoolListMapActivity openMap() {
        ARouter.getInstance().build("/school/map/list").navigation();
        SchoolListMapActivity map = next(SchoolListMapActivity.class);
        shows(map, "中原理工大学");
        return map;
    }

    @Test
    public void aFilterNarrowsTheMarkersAndAMarkerOpensItsSchool() {
        SchoolListMapActivity map = openMap();
        shows(map, "江城科技学院");
        tap(map, "层次");
        pickInPopup("专科");
        // The filter's result is polled for with until rather than checked at once; the second
        // school is asserted absent only after the first has gone.
        until(() -> withText(map.getWindow().getDecorView(), "中原理工大学") == null);
        assertNull(withText(map.getWindow().getDecorView(), "江城科技学院"));
        // Tapping the one 专科 school left must start SchoolDetailActivity, and that page must show
        // the same name.
        tap(map, "黄河职业技术学院");
        SchoolDetailActivity detail = next(SchoolDetailActivity.class);
        shows(detail, "黄河职业技术学院");
    }

    @Test
    public void searchOpensTheSchoolSearch() {
        SchoolListMapActivity map = openMap();
        map.findViewById(R.id.tv_search).performClick();
        next(HomeSearchActivity.class);
    }
}
