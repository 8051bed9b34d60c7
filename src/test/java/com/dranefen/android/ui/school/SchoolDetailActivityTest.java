/*
 * Tests of the school detail page, opened with openDetail for school ids 1001 or 1004. They cover
 * the header, alumni, majors, ratings, rules, score pickers, the supporters row, the info grid and
 * the coin reward for sharing. Each test waits for texts with shows, taps the way a user would
 * with tap, and builds the started activity with next, which also checks its class. The share
 * tests read the user's currentAmount from server.db before and after the share.
 */
package com.dranefen.android.ui.school;

import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.jz.JzActivity;
import com.dranefen.android.ui.school.comment.SchoolCommentDetailActivity;
import com.dranefen.android.ui.school.major.SchoolMajorDetailActivity;
import com.dranefen.android.ui.school.fragment.rule.RuleListActivity;
import com.dranefen.android.ui.school.rule.SchoolRuleDetailActivity;
import com.dranefen.android.ui.school.schoolmate.SchoolMataDetailActivity;
import com.dranefen.android.web.WebViewActivity;
import com.dranefen.server.Json;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SchoolDetailActivityTest extends SchoolTest {

    @Test
    public void theHeaderShowsTheSchoolItsTagsPlaceAndStreetView() {
        SchoolDetailActivity detail = openDetail("1001");
        shows(detail, "宿舍");
        String texts = texts(detail);
        // The assertion message is the whole joined text, so a failure shows what the page held.
        assertTrue(texts, texts.contains("2+ 图 | 中原理工大学 | 211 | 双一流 | 理工类 | 本科 | 郑州市 | 高新区"));
        assertTrue(texts, texts.contains("学校位置 | 河南省郑州市高新区科学大道100号 | 校园街景"));
        assertTrue(texts, texts.contains("食堂 | 校内有五个学生食堂，菜品丰富，一餐约八到十五元。 | 生活费用 | 每月生活费一千二百元左右即可。"));
        tap(detail, "211");
        // Tapping the 211 tag opens a dialog, and that dialog must contain the text 211.
        assertTrue(texts(detail) + "", withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "211") != null);
    }

    @Test
    public void anAlumnusOpensHisPageAndItsSchoolLink() {
        SchoolDetailActivity detail = openDetail("1001");
        shows(detail, "李工");
        tap(detail, "李工");
        SchoolMataDetailActivity mate = next(SchoolMataDetailActivity.class);
        shows(mate, "知名桥梁工程师，主持多座跨江大桥设计。");
        assertTrue(texts(mate), texts(mate).contains("机械设计制造及其自动化"));
        // Settling first lets the school text get its clickable span before tapLink takes the
        // first span.
        settle(mate);
        tapLink(mate.findViewById(R.id.tv_school));
        shows(next(SchoolDetailActivity.class), "河南省郑州市高新区科学大道100号");
    }

    @Test
    public void anAlumnusWithNothingToShowLinksToBaike() {
        SchoolDetailActivity detail = openDetail("1001");
        tap(detail, "小信没找到更多信息，点我去百度百科看看吧...");
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("https://baike.baidu.com/item/陈博", web.getIntent().getStringExtra("webUrl"));
    }

    @Test
    public void aMajorCardShowsItsPlanAndOpensTheMajor() {
        SchoolDetailActivity detail = openDetail("1001");
        shows(detail, "软件工程");
        // Each major card shows its heat rank, this province's 2019 plan, campus and fee.
        assertTrue(texts(detail).contains("软件工程 | 热度排名：2 | 河南生源-2019计划： 120人 | 办校点：本部 | 学费：6000元"));
        tap(detail, "软件工程");
        SchoolMajorDetailActivity major = next(SchoolMajorDetailActivity.class);
        shows(major, "面向软件开发全过程，强调工程实践。");
    }

    @Test
    public void theRatingSummaryOpensTheRatingPage() {
        SchoolDetailActivity detail = openDetail("1001");
        shows(detail, "4.2分 6人评价");
        tap(detail, "点评详情 >");
        SchoolCommentDetailActivity comments = next(SchoolCommentDetailActivity.class);
        String texts = texts(comments);
        assertTrue(texts, texts.contains("综合") && texts.contains("生活") && texts.contains("学院"));
        assertTrue(texts, texts.contains("4.2"));
        assertTrue(texts, texts.contains("50%"));
        // 2 of 6 overall and 1 of 3 for the college give 33%: counted back to whole people.
        assertTrue(texts, texts.contains("2人评价,占33%") && texts.contains("1人评价,占33%") && !texts.contains("0人评价,占33%"));
    }

    @Test
    public void aSchoolWithNoRatingsSaysSo() {
        // School 1004 has no ratings. Clicking the rating row shows a toast instead of opening the
        // rating page.
        SchoolDetailActivity detail = openDetail("1004");
        shows(detail, "黄河职业技术学院");
        until(() -> !server.db.toString().isEmpty());
        detail.findViewById(R.id.ll_comment).performClick();
        until(() -> ShadowToast.showedToast("暂无点评数据"));
    }

    @Test
    public void theRuleCardsOpenARuleAndTheFullList() {
        SchoolDetailActivity detail = openDetail("1001");
        shows(detail, "录取规则");
        tap(detail, "2019年本科招生章程");
        SchoolRuleDetailActivity rule = next(SchoolRuleDetailActivity.class);
        shows(rule, "2019年本科招生章程");
        // The list link is tapped on the detail page, which is still live after the rule page
        // started.
        tap(detail, "查看全部录取规则");
        RuleListActivity rules = next(RuleListActivity.class);
        shows(rules, "按照分数优先、遵循志愿的原则录取，专业志愿之间不设分数级差。");
        shows(rules, "2019年本科招生章程");
    }

    @Test
    public void thePickersChooseTheScoresShown() {
        SchoolDetailActivity detail = openDetail("1001");
        shows(detail, "640");
        // f1 picks the province, f2 the year and f3 the type. Henan with the default type shows
        // 640, Beijing replaces it with 612, Henan with 文科 gives 610, and 2017 has no scores.
        TextView province = detail.findViewById(R.id.tv_school_lqfs_f1);
        assertEquals("河南", province.getText().toString());
        province.performClick();
        pickInPopup("北京");
        shows(detail, "612");
        assertNull(withText(detail.getWindow().getDecorView(), "640"));
        detail.findViewById(R.id.tv_school_lqfs_f1).performClick();
        pickInPopup("河南");
        detail.findViewById(R.id.tv_school_lqfs_f3).performClick();
        pickInPopup("文科");
        shows(detail, "610");
        detail.findViewById(R.id.tv_school_lqfs_f2).performClick();
        pickInPopup("2017");
        shows(detail, "暂无录取分数");
    }

    @Test
    public void theSupportersRowCountsTheDonationsAndOpensThem() {
        // The home screen loads the app config, whose jz entry turns the row on.
        grantLaunchPermissions();
        org.robolectric.Robolectric.buildActivity(com.dranefen.android.ui.home.MainActivity.class).setup();
        // The test waits for the home screen to load the config before the detail page is opened.
        until(() -> MemoryCatch.getInstance().openSz());
        try {
            SchoolDetailActivity detail = openDetail("1001");
            shows(detail, "已有3位支持者");
            tap(detail, "已有3位支持者");
            JzActivity jzList = next(JzActivity.class);
            shows(jzList, "帮孩子查了不少学校，谢谢");
        } finally {
            // MemoryCatch is a singleton, so the config is cleared even when the test fails.
            // Otherwise the supporters row would stay on for later tests.
            MemoryCatch.getInstance().setAppConfigResponseBody(null);
        }
    }

    @Test
    public void theInfoGridOpensNewsAndOverviewAndToastsTheRest() {
        SchoolDetailActivity detail = openDetail("1001");
        shows(detail, "学校概况");
        tap(detail, "新闻");
        shows(next(com.dranefen.android.ui.school.fragment.news.NewsActivity.class), "我校举办2019年校园开放日");
        tap(detail, "学校概况");
        shows(next(com.dranefen.android.ui.school.information.SchoolInformationActivity.class), "中原理工大学概况");
        tap(detail, "人才师资");
        // 人才师资 opens nothing. It only shows the region toast.
        until(() -> ShadowToast.showedToast("对不起，你所在的区域暂不开放此功能！"));
    }

    @Test
    public void aShareEarnsTheShareTasksCoins() {
        signIn("13800000001");
        // The balance is read before sharing. Json.num falls back to 0 when the field is absent.
        int before = Json.num(Json.find(server.db.getAsJsonArray("users"), "mobile", "13800000001"), "currentAmount", 0);
        SchoolDetailActivity detail = openDetail("1001");
        shows(detail, "中原理工大学");
        ((android.support.v7.widget.Toolbar) detail.findViewById(R.id.tb_bar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        // The share must raise this user's currentAmount in server.db by exactly 10 and show the
        // matching toast.
        until(() -> Json.num(Json.find(server.db.getAsJsonArray("users"), "mobile", "13800000001"), "currentAmount", 0) == before + 10);
        until(() -> ShadowToast.showedToast("+10金币"));
    }

    @Test
    public void aShareSignedOutEarnsNothingAndSaysWhy() {
        SchoolDetailActivity detail = openDetail("1001");
        ((android.support.v7.widget.Toolbar) detail.findViewById(R.id.tb_bar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        // No one is signed in here, so the share only shows a toast asking the user to sign in.
        until(() -> ShadowToast.showedToast("登录后完成任务可获得金币"));
    }
}
