/*
 * Shows a circle's schoolmateShares entries in a vertical list, or an empty-state tip when there
 * are none. The fragment loads nothing itself: the host passes a circle to setSchoolmateCircle and
 * the fragment reads the shares from it. One adapter is built on the first non-empty list and
 * reused after that.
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
import com.dranefen.android.ui.home.schoolmate.adapter.SchoolmateForwardAdapter;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;

public class ForwardFragment extends BaseFragmentV4<ForwardPresenter> implements ForwardContract.View {

    @BindView(R.id.lv_forward)
    RecyclerView                    mForwardLv;
    @BindView(R.id.ll_no_result)
    LinearLayout                        mNoResultLl;
    @BindView(R.id.tv_no_result)
    TextView                        mNoResultTipsTv;
    /**
     * Made on the first non-empty list and kept afterwards, so later calls only swap its data.
     */
    private   SchoolmateForwardAdapter mSchoolmateForwardAdapter;

    public ForwardFragment() {

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.schoolmate_detail_forward_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new ForwardPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is off, so the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        mForwardLv.setNestedScrollingEnabled(false);
        mForwardLv.setLayoutManager(layoutManager);
    }

    public void setSchoolmateCircle(SchoolmateCircle schoolmateCircle) {
        // A null circle or an empty share list shows the tip text and hides the list. The share
        // list itself must not be null.
        if(schoolmateCircle == null || schoolmateCircle.schoolmateShares.isEmpty()) {
            this.mNoResultLl.setVisibility(View.VISIBLE);
            this.mForwardLv.setVisibility(View.GONE);
            this.mNoResultTipsTv.setText("寥寥无几， 何不转发一下，做第一个吃西红柿的人！");
        } else {
            this.mNoResultLl.setVisibility(View.GONE);
            this.mForwardLv.setVisibility(View.VISIBLE);
            if(this.mSchoolmateForwardAdapter == null) {
                this.mSchoolmateForwardAdapter = new SchoolmateForwardAdapter(this.getActivity(), schoolmateCircle.schoolmateShares);
                this.mForwardLv.setAdapter(this.mSchoolmateForwardAdapter);
            } else {
                // Later circles replace the adapter's data instead of creating a new adapter.
                this.mSchoolmateForwardAdapter.setSchoolmateForward(schoolmateCircle.schoolmateShares);
            }
        }
    }
}
