/*
 * Shows a circle's comments in a vertical list, or an empty-state tip when there are none. The
 * host calls setSchoolmateCircle to start the first load through the presenter. It calls
 * refreshCommentList to reset paging and reload the same circle. The presenter answers through
 * setSchoolmateComment. One adapter is made on the first non-empty result and is reused with new
 * data after that.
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
import com.dranefen.android.ui.home.schoolmate.adapter.SchoolmateCommentAdapter;
import com.dranefen.android.ui.home.schoolmate.detail.CircleDetailActivity;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircleComment;

import java.util.ArrayList;

public class CommentFragment extends BaseFragmentV4<CommentPresenter> implements CommentContract.View {

    @BindView(R.id.rv_comment)
    RecyclerView                  mCommentRv;
    @BindView(R.id.ll_no_result)
    LinearLayout                      mNoResultLl;
    @BindView(R.id.tv_no_result)
    TextView                      mNoResultTipsTv;
    /**
     * Created on the first non-empty list, so the RecyclerView keeps one adapter across reloads.
     */
    private   SchoolmateCommentAdapter mSchoolmateCommentAdapter;

    public CommentFragment() {
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.schoolmate_detail_comment_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Nested scrolling is off, so the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        mCommentRv.setNestedScrollingEnabled(false);
        mCommentRv.setLayoutManager(layoutManager);

    }

    /**
     * Call this once with a non-null circle before refreshCommentList, because the presenter
     * stores this circle for later reloads.
     */
    public void setSchoolmateCircle(SchoolmateCircle schoolmateCircle) {
        this.mPresenter.getCommentList(schoolmateCircle);
    }

    @Override
    public void setSchoolmateComment(ArrayList<SchoolmateCircleComment> schoolmateComments, boolean cutScreen) {
        // A null list and an empty list both take the empty-state branch. An existing adapter
        // keeps its old data while it is hidden.
        if (schoolmateComments != null && !schoolmateComments.isEmpty()) {
            this.mCommentRv.setVisibility(View.VISIBLE);
            this.mNoResultLl.setVisibility(View.GONE);
           if(this.mSchoolmateCommentAdapter == null) {
               this.mSchoolmateCommentAdapter = new SchoolmateCommentAdapter(this.getActivity(), schoolmateComments);
               this.mCommentRv.setAdapter(this.mSchoolmateCommentAdapter);
           } else {
               this.mSchoolmateCommentAdapter.setSchoolmateComment(schoolmateComments);
           }
            // Scrolls the host to the bottom only on reloads, where cutScreen is true, and only
            // when the host is a CircleDetailActivity.
            if(cutScreen && this.getActivity() instanceof CircleDetailActivity) {
                ((CircleDetailActivity) this.getActivity()).scrollToBottom();
            }
        } else {
            this.mNoResultLl.setVisibility(View.VISIBLE);
            this.mCommentRv.setVisibility(View.GONE);
            this.mNoResultTipsTv.setText("鸦雀无声， 何不吟诗一首？");
        }
    }

    /**
     * Paging is reset before the reload. Passing null makes the presenter reuse its stored circle
     * and report cutScreen as true.
     */
    public void refreshCommentList() {
        this.mPresenter.cleanPages();
        this.mPresenter.getCommentList(null);
    }
}
