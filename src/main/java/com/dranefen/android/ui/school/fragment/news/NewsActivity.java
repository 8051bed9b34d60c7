/*
 * Lists a school's news and is reached through the /school/news route, opening an item's link when
 * it is tapped. schoolId arrives by injection from the Intent, and initView passes it to the
 * presenter. The reply comes back through setSchoolNews, which either shows the empty-state layout
 * or fills the list adapter.
 */
package com.dranefen.android.ui.school.fragment.news;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.adapter.SchoolNewsAdapter;
import com.dranefen.android.ui.school.entity.SchoolNews;
import com.dranefen.android.ui.school.fragment.ISchoolDetail;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.view.MyListView;

import java.util.ArrayList;

@Route(path = "/school/news")
public class NewsActivity extends BaseActivity<NewsContract.Presenter> implements NewsContract.View, ISchoolDetail,
        AdapterView.OnItemClickListener{

    /**
     * Public so the injector can assign it. It holds the raw string, and the presenter parses it.
     */
    @Autowired
    public String               schoolId;

    @BindView(R.id.lv_news)
    MyListView                  mNewsLv;
    @BindView(R.id.ll_no_result)
    LinearLayout                mNoResultLl;

    /**
     * Created on the first non-empty result and reused afterward, so later results swap its data
     * instead of replacing the list's adapter.
     */
    private SchoolNewsAdapter    mSchoolNewsAdapter;


    @Override
    protected BasePresenter getPresenter() {
        return new NewsPresenter();
    }

    @Override
    protected void initView() {
        mPresenter.getSchoolNews(schoolId);
        mNewsLv.setOnItemClickListener(this);
        setTitle("学校新闻");
    }


    @Override
    public void setSchoolNews(ArrayList<SchoolNews> schoolNews) {
        // Null stands for a failed request as well as no news. In both cases the empty view is
        // shown, but the adapter keeps any items it already had.
        if (schoolNews == null || schoolNews.isEmpty()){
            mNoResultLl.setVisibility(View.VISIBLE);
            return;
        }
        mNoResultLl.setVisibility(View.GONE);
        if (mSchoolNewsAdapter == null){
            mSchoolNewsAdapter = new SchoolNewsAdapter(this, schoolNews);
            mNewsLv.setAdapter(mSchoolNewsAdapter);
        } else {
            mSchoolNewsAdapter.setSchoolNews(schoolNews);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_detail_news_fragment;
    }

    @Override
    public String getTabName() {
        return TYPE_SCHOOL_NEWS;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the item from the clicked list's own adapter rather than from the field; once the
        // adapter is set, the two are the same object.
        SchoolNewsAdapter adapter = (SchoolNewsAdapter) parent.getAdapter();
        SchoolNews schoolNews = adapter.getItem(position);
        // Hands the item's newsUrl to JumpUrlUtils and starts the resulting jump.
        JumpUrlUtils.createJump(schoolNews.newsUrl).start();
    }
}
