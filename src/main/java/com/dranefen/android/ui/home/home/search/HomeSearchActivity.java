/*
 * Search screen reached through the "/home/search" route, backed by SearchPresenter. With an empty
 * query it shows suggestion tags and search history; typing hides those panels and asks the
 * presenter for matching schools on each text change. The presenter answers through setSearchList,
 * setSearchSuggest and setSearchHistory, which switch the three panels on and off. Picking a
 * result opens the school detail route and records the query in MemoryCatch's history, while
 * picking a history entry or a type 0 tag puts text back in the box, which starts a new search.
 */
package com.dranefen.android.ui.home.home.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.entity.response.GetSearchSuggestResponse;
import com.dranefen.android.ui.home.home.search.adapter.SearchAdapter;
import com.dranefen.android.ui.home.home.search.adapter.SearchHistoryAdapter;
import com.dranefen.android.ui.school.entity.SchoolProfile;
import com.dranefen.android.ui.school.entity.SearchSuggest;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.view.FlowLayout;
import com.dranefen.android.view.MyListView;

import java.util.ArrayList;

@Route(path = "/home/search")
public class HomeSearchActivity extends BaseActivity<SearchContract.Presenter> implements SearchContract.View {

    @BindView(R.id.rl_head)
    RelativeLayout mHeadRl;

    @BindView(R.id.et_search)
    EditText mSearchEt;

    @BindView(R.id.tv_right)
    TextView mConfirmTv;

    @BindView(R.id.lv_search)
    MyListView mSearchLv;

    @BindView(R.id.ll_history)
    LinearLayout mHistoryLl;

    @BindView(R.id.lv_search_history)
    MyListView mSearchHistoryLv;

    @BindView(R.id.ll_tips)
    LinearLayout mTipsLl;

    @BindView(R.id.fl_tips_tag)
    FlowLayout mSuggestFl;

    /**
     * Built on the first non-empty result list, then reused with new data.
     */
    private SearchAdapter mSearchAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void initView() {
        // Fills the idle panels at start, while the box is still empty.
        mPresenter.getSuggestTags();
        mPresenter.getHistory();
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text brings back suggestions and history and hides results; any
                // non-empty text sends one search per change.
                if (TextUtils.isEmpty(s.toString())) {
                    mPresenter.getSuggestTags();
                    mPresenter.getHistory();
                    mSearchLv.setVisibility(View.GONE);
                } else {
                    mTipsLl.setVisibility(View.GONE);
                    mHistoryLl.setVisibility(View.GONE);
                    mPresenter.search(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSearchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast expects the result list's adapter to hand out SchoolProfile items.
                SchoolProfile item = (SchoolProfile) parent.getItemAtPosition(position);
                if (item != null) {
                    ARouter.getInstance().build("/school/detail")
                            .withString("schoolId", item.schoolId + "")
                            .navigation();
                }
                // The query is recorded even when the item is null, after navigation has been
                // requested.
                MemoryCatch.getInstance().addHistory(mSearchEt.getText().toString());
            }
        });
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This view only closes the screen; it does not run a search.
                finish();
            }
        });
        mSearchHistoryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchHistoryAdapter searchHistoryAdapter = (SearchHistoryAdapter) mSearchHistoryLv.getAdapter();
                // Setting the text fires onTextChanged, which runs the search for that history
                // entry.
                mSearchEt.setText(searchHistoryAdapter.getItem(position));
            }
        });
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public void setSearchList(ArrayList<SchoolProfile> schoolProfiles) {
        // Results show only if the box still has text and the list is non-empty, so an answer
        // arriving after the box was cleared brings back history and tips instead.
        if (TextUtils.isEmpty(mSearchEt.getText().toString()) || schoolProfiles == null || schoolProfiles.isEmpty()) {
            mSearchLv.setVisibility(View.GONE);
            mHistoryLl.setVisibility(View.VISIBLE);
            mTipsLl.setVisibility(View.VISIBLE);
        } else {
            mTipsLl.setVisibility(View.GONE);
            mHistoryLl.setVisibility(View.GONE);
            mSearchLv.setVisibility(View.VISIBLE);
            if (mSearchAdapter == null) {
                mSearchAdapter = new SearchAdapter(this, schoolProfiles);
                mSearchLv.setAdapter(mSearchAdapter);
            } else {
                mSearchAdapter.setSchoolProfiles(schoolProfiles);
            }
        }
    }

    @Override
    public void setSearchSuggest(GetSearchSuggestResponse result) {
        // A null result hides the tips panel; otherwise old tags are removed before new ones are
        // added, so repeated calls do not pile up. result.data and its searchSuggestDTOs are
        // expected to be non-null.
        if (result != null) {
            mTipsLl.setVisibility(View.VISIBLE);
            mSuggestFl.removeAllViews();
            for (SearchSuggest searchSuggest : result.data.searchSuggestDTOs) {
                addSuggestView(searchSuggest);
            }
        } else {
            mTipsLl.setVisibility(View.GONE);
        }

    }

    @Override
    public void setSearchHistory(ArrayList<String> tips) {
        // The tips argument only decides whether the panel is shown; the adapter is filled from
        // MemoryCatch's own history list.
        if (tips != null && !tips.isEmpty()) {
            SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(this, MemoryCatch.getInstance().getHistoryList());
            searchHistoryAdapter.setDelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After a delete, the panel is hidden once the stored history is empty.
                    if (MemoryCatch.getInstance().getHistoryList() == null || MemoryCatch.getInstance().getHistoryList().isEmpty()) {
                        mHistoryLl.setVisibility(View.GONE);
                    }
                }
            });
            mSearchHistoryLv.setAdapter(searchHistoryAdapter);
            mHistoryLl.setVisibility(View.VISIBLE);
        }
    }

    private void addSuggestView(final SearchSuggest searchSuggest) {
        // Inflated with attachToRoot false and added explicitly at the end, so each tag joins the
        // layout exactly once.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_home_search_suggest, mSuggestFl, false);
        textView.setText(searchSuggest.name);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 fills the box, preferring searchValues over the display name, and moves
                // the cursor to the end; type 1 opens jumpUrl; other types do nothing.
                switch (searchSuggest.type) {
                    case 0:
                        if (!TextUtils.isEmpty(searchSuggest.searchValues)) {
                            mSearchEt.setText(searchSuggest.searchValues);
                        } else {
                            mSearchEt.setText(searchSuggest.name);
                        }
                        mSearchEt.setSelection(mSearchEt.getText().toString().length());
                        break;
                    case 1:
                        JumpUrlUtils.createJump(searchSuggest.jumpUrl).start();
                        break;
                }
            }
        });
        mSuggestFl.addView(textView);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.home_search_layout;
    }
}
