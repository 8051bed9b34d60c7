/*
 * Shows a circle's schoolmateCircleZanMemberList in a vertical list, or an empty-state tip when
 * there are no members. The fragment loads nothing itself: the host passes a circle to
 * setSchoolmateCircle and the fragment reads the member list from it. One adapter is built on the
 * first non-empty list and reused after that.
 */
package com.dranefen.android.ui.home.schoolmate.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.home.schoolmate.adapter.SchoolmateZanAdapter;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;

public class ZanFragment extends BaseFragmentV4<ForwardPresenter> implements ZanContract.View {

    @BindView(R.id.rv_zan)
    RecyclerView                mZanRv;
    @BindView(R.id.ll_no_result)
    LinearLayout                    mNoResultLl;
    @BindView(R.id.tv_no_result)
    TextView                    mNoResultTipsTv;
    /**
     * Made on the first non-empty member list and kept afterwards, so later calls only swap its
     * data.
     */
    private   SchoolmateZanAdapter mSchoolmateZanAdapter;

    public ZanFragment() {
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.schoolmate_detail_zan_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new ZanPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is off, so the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        mZanRv.setNestedScrollingEnabled(false);
        mZanRv.setLayoutManager(layoutManager);
    }

    public void setSchoolmateCircle(SchoolmateCircle schoolmateCircle) {
        // A null circle, a null member list or an empty member list all show the tip text and hide
        // the list.
        if(schoolmateCircle == null || schoolmateCircle.schoolmateCircleZanMemberList == null || schoolmateCircle.schoolmateCircleZanMemberList.isEmpty()) {
            this.mNoResultLl.setVisibility(View.VISIBLE);
            this.mZanRv.setVisibility(View.GONE);
            this.mNoResultTipsTv.setText("门庭冷落， 何不雪中送Ta一赞");
        } else {
            this.mNoResultLl.setVisibility(View.GONE);
            this.mZanRv.setVisibility(View.VISIBLE);
            if(this.mSchoolmateZanAdapter == null) {
                this.mSchoolmateZanAdapter = new SchoolmateZanAdapter(this.getActivity(), schoolmateCircle.schoolmateCircleZanMemberList);
                this.mZanRv.setAdapter(this.mSchoolmateZanAdapter);
            } else {
                // Later circles replace the adapter's data instead of creating a new adapter.
                this.mSchoolmateZanAdapter.setSchoolmateZan(schoolmateCircle.schoolmateCircleZanMemberList);
            }
        }
    }
}
