/*
 * Builds a fixed menu of five entries in memory, with no network or background work. It passes the
 * menu straight to the view through setMenuList, so the callback runs on the caller's thread
 * before getNewsMenu returns.
 */
package com.dranefen.android.ui.news;

import com.dranefen.android.ui.news.entity.NewsMenuObject;

import java.util.ArrayList;

public class NewsHomePresenter extends NewsHomeContract.Presenter {
    @Override
    void getNewsMenu() {
        ArrayList<NewsMenuObject> list = new ArrayList<>();

        NewsMenuObject tuijian = new NewsMenuObject();
        tuijian.menuName = "推荐阅读";

        NewsMenuObject zhuanjia = new NewsMenuObject();
        zhuanjia.menuName = "专家解读";

        NewsMenuObject remen = new NewsMenuObject();
        remen.menuName = "热门信息";

        NewsMenuObject jyjy = new NewsMenuObject();
        jyjy.menuName = "家庭教育";

        NewsMenuObject gaosan = new NewsMenuObject();
        gaosan.menuName = "高三专栏";

        // The order added here is the order of the menu list the view gets.
        list.add(tuijian);
        list.add(zhuanjia);
        list.add(remen);
        list.add(jyjy);
        list.add(gaosan);

        mView.setMenuList(list);
    }
}
