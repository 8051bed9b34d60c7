/*
 * Shows two vertical lists: major types on one side and the majors of the chosen type on the
 * other. initView asks the presenter for the type list and sets up both layout managers. The
 * presenter answers through setMajorTypeList and setMajorContentList, which create each adapter on
 * first delivery and refresh it afterwards. onMajorTypeClick shows the tapped type's subjectName
 * in a toast and requests that type's content list, keyed by the same name.
 */
package com.dranefen.android.ui.school.major;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.adapter.MajorContentListAdapter;
import com.dranefen.android.ui.school.adapter.MajorTypeListAdapter;
import com.dranefen.android.ui.school.entity.SchoolMajorContent;
import com.dranefen.android.ui.school.entity.SchoolMajorType;

import java.util.ArrayList;

@Route(path = "/school/majorList")
public class SchoolMajorListActivity extends BaseActivity<SchoolMajorListContract.Presenter> implements SchoolMajorListContract.View {

    @BindView(R.id.rv_major_type)
    RecyclerView mMajorTypeRv;

    @BindView(R.id.rv_major_content)
    RecyclerView mMajorContentRv;

    private MajorTypeListAdapter mMajorTypeListAdapter;
    private MajorContentListAdapter mMajorContentListAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolMajorListPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_major_list_layout;
    }

    @Override
    protected void initView() {
        // Only the type list is requested at startup. The content list stays empty until a type is
        // chosen.
        mPresenter.getMajorTypeList();
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager instance
        // cannot be shared between two RecyclerViews.
        LinearLayoutManager mRecommendManager = new LinearLayoutManager(this);
        mRecommendManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMajorTypeRv.setLayoutManager(mRecommendManager);

        LinearLayoutManager mMajorManager = new LinearLayoutManager(this);
        mMajorManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMajorContentRv.setLayoutManager(mMajorManager);
    }

    @Override
    public void setMajorTypeList(ArrayList<SchoolMajorType> majorTypes) {
        // The first delivery builds the adapter and attaches it. Later deliveries pass the new
        // list to the existing adapter, so the RecyclerView keeps the same adapter instance.
        if (mMajorTypeListAdapter == null) {
            mMajorTypeListAdapter = new MajorTypeListAdapter(this, majorTypes);
            mMajorTypeRv.setAdapter(mMajorTypeListAdapter);
        } else {
            mMajorTypeListAdapter.setMajorTypeList(majorTypes);
        }
    }

    @Override
    public void setMajorContentList(ArrayList<SchoolMajorContent> majorContents) {
        // Same create-once, then update pattern as the type list, driven by each type selection.
        if (mMajorContentListAdapter == null) {
            mMajorContentListAdapter = new MajorContentListAdapter(mContext, majorContents);
            mMajorContentRv.setAdapter(mMajorContentListAdapter);
        } else {
            mMajorContentListAdapter.setMajorContentList(majorContents);
        }
    }

    @Override
    public void onMajorTypeClick(SchoolMajorType majorType) {
        // majorType must be non-null, because its subjectName is read both for the toast and for
        // the request key.
        Toast.makeText(this, majorType.subjectName, Toast.LENGTH_SHORT).show();
        mPresenter.getMajorContentList(majorType.subjectName);
    }
}
