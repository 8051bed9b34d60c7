/*
 * Shows a school's scholarships in a MyListView inside the school detail screen. initView reads
 * the school id from the host SchoolDetailActivity and asks ScholarshipPresenter to load it. The
 * presenter replies through setScholarship, which creates the adapter on the first non-null list
 * and updates it afterwards.
 */
package com.dranefen.android.ui.school.fragment.scholarship;

import butterknife.BindView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.SchoolDetailActivity;
import com.dranefen.android.ui.school.adapter.ScholarshipAdapter;
import com.dranefen.android.ui.school.entity.Scholarship;
import com.dranefen.android.view.MyListView;

import java.util.ArrayList;

public class ScholarshipFragment extends BaseFragment<ScholarshipPresenter> implements ScholarshipContract.View {

    @BindView(R.id.lv_scholarship)
    MyListView mScholarshipLv;
    private ScholarshipAdapter mScholarshipAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new ScholarshipPresenter();
    }

    @Override
    protected void initView() {
        // The cast requires the host to be a SchoolDetailActivity, and any other host throws
        // ClassCastException. A fragment that is not attached gets null, and then no request is
        // sent at all.
        SchoolDetailActivity activity = (SchoolDetailActivity) getActivity();
        if (activity != null) {
            mPresenter.getScholarship(activity.mSchoolId);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_detail_scholarship_layout;
    }

    @Override
    public void setScholarship(ArrayList<Scholarship> scholarshipList) {
        // Null lists are dropped, which keeps what is already shown. Later lists reuse the
        // existing adapter instead of setting a new one on mScholarshipLv.
        if (scholarshipList != null) {
            if (mScholarshipAdapter == null) {
                mScholarshipAdapter = new ScholarshipAdapter(getActivity(), scholarshipList);
                mScholarshipLv.setAdapter(mScholarshipAdapter);
            } else {
                mScholarshipAdapter.setScholarshipList(scholarshipList);
            }
        }
    }
}
