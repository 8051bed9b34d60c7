/*
 * Renders a school's description as HTML text inside a tab. As soon as its views are set up it
 * asks its presenter for the detail, and the presenter calls straight back into setSchoolDetail
 * with data the host activity already holds, so no request or wait is involved.
 */
package com.dranefen.android.ui.school.fragment.desc;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.entity.SchoolDetail;
import com.dranefen.android.ui.school.fragment.ISchoolDetail;

public class DescFragment extends BaseFragment<DescContract.Presenter> implements DescContract.View, ISchoolDetail {

    @BindView(R.id.tv_school_desc)
    TextView mSchoolDescTv;


    @Override
    protected BasePresenter getPresenter() {
        return new DescPresenter();
    }

    @Override
    protected void initView() {
        // Called once the views are bound, so mSchoolDescTv is ready when the presenter calls back
        // within this call.
        mPresenter.getSchoolDetail();
    }

    @Override
    public void setSchoolDetail(SchoolDetail detail) {
        // Html.fromHtml turns the markup in schoolDetails into styled text, so detail must be
        // non-null when this runs.
        mSchoolDescTv.setText(Html.fromHtml(detail.schoolDetails));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_detail_desc_fragment;
    }

    @Override
    public String getTabName() {
        return TYPE_SCHOOL_DESC;
    }
}
