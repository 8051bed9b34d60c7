/*
 * Tests of the 选校 home tab, using the SchoolTest helpers shows, tap, next and pickInPopup. They
 * cover the school rows and the detail screen a tap opens, paging by scroll, the location and
 * level filters, and the map and message shortcuts. schoolsTab builds MainActivity after granting
 * launch permissions and selects the tab at index 3.
 */
package com.dranefen.android.ui.home.schools;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.dranefen.android.R;
import com.dranefen.android.ui.account.msg.MsgActivity;
import com.dranefen.android.ui.home.MainActivity;
import com.dranefen.android.ui.school.SchoolDetailActivity;
import com.dranefen.android.ui.school.SchoolTest;
import com.dranefen.android.ui.school.map.SchoolListMapActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ServerFragmentTest extends SchoolTest {

    /** The home screen with its 选校 tab chosen and the first page of schools shown. */
    private MainActivity schoolsTab() {
        // Launch permissions are granted first so MainActivity can be set up.
        grantLaunchPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tl_tab);
        tabs.getTabAt(3).select();
        shows(main, "中原理工大学");
        return main;
    }

    @Test
    public void theTabListsTheSchoolsAndATapOpensTheDetail() {
        MainActivity main = schoolsTab();
        assertTrue(texts(main).contains("中原理工大学 | 211 | 理工类 | 本科 | 主管部门：河南省教育厅 | 河南省郑州市高新区科学大道100号"));
        tap(main, "北方师范大学");
        SchoolDetailActivity detail = next(SchoolDetailActivity.class);
        shows(detail, "北京市海淀区学院路19号");
        assertTrue(texts(detail).contains("北方师范大学 | 985 | 211 | 双一流 | 师范类 | 本科 | 北京市"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        JsonArray schools = server.db.getAsJsonArray("schools");
        // A deep copy of the seeded schools is put back in finally, since the loop below changes
        // the shared db.
        JsonArray saved = schools.deepCopy();
        try {
            // 21 copies of the fourth school get ids 2001 to 2021; with the four seeded schools
            // that makes 25, a first page of 20 and a second of 5.
            for (int i = 1; i <= 21; i++) {
                JsonObject s = schools.get(3).getAsJsonObject().deepCopy();
                s.addProperty("schoolId", String.valueOf(2000 + i));
                s.addProperty("schoolName", "测试学院" + i);
                schools.add(s);
            }
            MainActivity main = schoolsTab();
            RecyclerView list = main.findViewById(R.id.rv_school_list);
            until(() -> list.getAdapter().getItemCount() == 20);
            list.scrollBy(0, 100000);
            until(() -> list.getAdapter().getItemCount() == 25);
            // The list is scrolled to the last item so 测试学院21 is laid out before checking it.
            list.scrollToPosition(24);
            shows(main, "测试学院21");
            // Past the last page nothing more is asked for.
            list.scrollBy(0, 100000);
            until(() -> true);
            // Still 25: after the last page, scrolling to the end again adds no items.
            assertEquals(25, list.getAdapter().getItemCount());
        } finally {
            server.db.add("schools", saved);
        }
    }

    @Test
    public void theFiltersNarrowTheListAndANarrowChoiceFindsNone() {
        MainActivity main = schoolsTab();
        tap(main, "位置");
        pickInPopup("郑州市");
        until(() -> withText(main.getWindow().getDecorView(), "北方师范大学") == null);
        shows(main, "黄河职业技术学院");
        // The filter bar swaps its 位置 label for the chosen city, while 层次 and 类型 keep their
        // defaults.
        assertTrue(texts(main).contains("郑州市 | 层次 | 类型"));
        tap(main, "层次");
        pickInPopup("专科");
        until(() -> withText(main.getWindow().getDecorView(), "中原理工大学") == null);
        shows(main, "黄河职业技术学院");
        // Tapping the city label reopens the location filter; 北京市 together with 专科 matches no
        // school, and the empty-list message shows.
        tap(main, "郑州市");
        pickInPopup("北京市");
        shows(main, "暂时没找到学校，换个条件试试呢  ^_^");
        assertNull(withText(main.getWindow().getDecorView(), "北方师范大学"));
    }

    @Test
    public void theMapAndMessageShortcutsOpenTheirScreens() {
        MainActivity main = schoolsTab();
        main.findViewById(R.id.iv_map).performClick();
        SchoolListMapActivity map = next(SchoolListMapActivity.class);
        shows(map, "江城科技学院");
        // The messages need a signed-in user.
        signIn("13800000001");
        main.findViewById(R.id.iv_msg).performClick();
        next(MsgActivity.class);
    }
}
