/*
 * Shows the news screen as a TabLayout over a ViewPager. initView sets up the pager and asks the
 * presenter for the menu. The presenter calls back into setMenuList right away, and that call
 * builds the tabs and the page adapter. The tabs come from the menu entries, but the pages come
 * from a separate fixed list of six NewsFilter titles given to HomeNewsAdapter. The last step
 * links the tab strip and the pager.
 */
package com.dranefen.android.ui.news;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.home.home.adapter.HomeNewsAdapter;
import com.dranefen.android.ui.news.entity.NewsFilter;
import com.dranefen.android.ui.news.entity.NewsMenuObject;

import java.util.ArrayList;

@Route(path = "/news/list")
public class NewsHomeActivity extends BaseActivity<NewsHomeContract.Presenter> implements NewsHomeContract.View {

    @BindView(R.id.tb_menu)
    TabLayout mMenuTb;

    @BindView(R.id.vp_content)
    ViewPager mContentVp;

    @Override
    protected BasePresenter getPresenter() {
        return new NewsHomePresenter();
    }

    @Override
    protected void initView() {
        setTitle("");

        // Keeps two pages on each side of the current one alive, so nearby page fragments are not
        // rebuilt while swiping.
        mContentVp.setOffscreenPageLimit(2);

        // Ends in a call back to setMenuList on this activity, so the pager must already be set up
        // at this point.
        mPresenter.getNewsMenu();
    }

    @Override
    public void setMenuList(ArrayList<NewsMenuObject> list) {
        for(NewsMenuObject newsMenuObject : list) {
            TabLayout.Tab tab = mMenuTb.newTab();
            tab.setText(newsMenuObject.menuName);
            mMenuTb.addTab(tab);
        }

        // Page order comes from the order these six filters are added below.
        ArrayList<NewsFilter> newsFilters = new ArrayList<>();
        NewsFilter tuijian = new NewsFilter();
        tuijian.title = "推荐";

        NewsFilter zixun = new NewsFilter();
        zixun.title = "资讯";

        NewsFilter xiaoyuan = new NewsFilter();
        xiaoyuan.title = "校闻";

        NewsFilter zhuanjia = new NewsFilter();
        zhuanjia.title = "专家解读";

        NewsFilter jyjy = new NewsFilter();
        jyjy.title = "家庭教育";

        NewsFilter gaosan = new NewsFilter();
        gaosan.title = "高三专栏";

        newsFilters.add(tuijian);
        newsFilters.add(zixun);
        newsFilters.add(xiaoyuan);
        newsFilters.add(zhuanjia);
        newsFilters.add(jyjy);
        newsFilters.add(gaosan);

        HomeNewsAdapter homeNewsAdapter = new HomeNewsAdapter(getSupportFragmentManager(), newsFilters);

        mContentVp.setAdapter(homeNewsAdapter);

        // Makes the indicator only as wide as the tab's content, not the whole tab.
        mMenuTb.setTabIndicatorFullWidth(false);
        // Links the tabs and the pager both ways. TabLayout rebuilds its tabs from the pager
        // adapter at this point, so this must come after setAdapter.
        mMenuTb.setupWithViewPager(mContentVp);
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // Fits the tb_bar toolbar below the status bar and colours the status bar. Light
        // status-bar icons are kept because dark font is off.
        ImmersionBar.with(this)
                .titleBar(R.id.tb_bar)
                .statusBarColor(R.color.action_bar_bg)//欲改变状态栏的颜色
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.news_layout;
    }
}
