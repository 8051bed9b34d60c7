/*
 * Shows a school's comment scores in three sections, each with a score line and a RecyclerView
 * list. initView reads the comment list and the school name from the launching Intent, asks the
 * presenter for each section's heading text, then builds the three lists. Every section filters
 * the same list by comment type (0, 1 or 2) through the presenter, so the activity itself holds no
 * scoring logic.
 */
package com.dranefen.android.ui.school.comment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.adapter.CommentItemViewBinder;
import com.dranefen.android.ui.school.entity.SchoolComment;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

@Route(path = "/school/comment/detail")
public class SchoolCommentDetailActivity extends BaseActivity<SchoolCommentDetailPresenter>
        implements SchoolCommentDetailContract.View {

    /**
     * Intent extra keys; whoever starts this screen must use the same strings to pass the
     * parcelable comment list and the school name.
     */
    private static final String EXTRA_COMMENT_LIST = "extraCommentList";
    private static final String EXTRA_SCHOOL_NAME = "extraSchoolName";

    @BindView(R.id.tv_zhfs)
    TextView mZHFSTv;
    @BindView(R.id.tv_zhfs_desc)
    TextView mZHFSDescTv;
    @BindView(R.id.tv_shfs)
    TextView mSHFSTv;
    @BindView(R.id.tv_xyfs)
    TextView mXYFSTv;

    @BindView(R.id.rv_zhfs)
    RecyclerView mZHFSRv;
    @BindView(R.id.rv_shfs)
    RecyclerView mSHFSRv;
    @BindView(R.id.rv_xyfs)
    RecyclerView mXYFSRv;

    MultiTypeAdapter mZHFSAdapter;
    MultiTypeAdapter mSHFSAdapter;
    MultiTypeAdapter mXYFSAdapter;

    /**
     * Starts empty but is replaced in initView by the Intent extra, which is null when that extra
     * is absent; every presenter method used here accepts a null list.
     */
    private ArrayList<SchoolComment> mSchoolCommentList = new ArrayList<>();

    /*********************************************************************
     ****************************** 生命周期 ******************************
     *********************************************************************/

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_comment_detail_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolCommentDetailPresenter();
    }

    @Override
    protected void initView() {
        mSchoolCommentList = getIntent().getParcelableArrayListExtra(EXTRA_COMMENT_LIST);
        String schoolName = getIntent().getStringExtra(EXTRA_SCHOOL_NAME);
        // The default title stays when the name is null or empty.
        if (!TextUtils.isEmpty(schoolName)) {
            setTitle(schoolName);
        }
        // mPresenter must already be set when initView runs; each call takes the first comment of
        // its type and falls back to a no-score text when there is none.
        mZHFSTv.setText(mPresenter.getZHFS(mSchoolCommentList));
        mZHFSDescTv.setText(mPresenter.getZHFSDesc(mSchoolCommentList));
        mSHFSTv.setText(mPresenter.getSHFS(mSchoolCommentList));
        mXYFSTv.setText(mPresenter.getXYFS(mSchoolCommentList));

        initZHFSRv();
        initSHFSRv();
        initXYFSRv();
    }

    /*********************************************************************
     ******************************** 业务 ********************************
     *********************************************************************/

    private void initZHFSRv() {
        // The adapter, binder and layout manager are created only on the first call; later calls
        // just swap in fresh items below.
        if (mZHFSAdapter == null) {
            mZHFSAdapter = new MultiTypeAdapter();
            CommentItemViewBinder binder = new CommentItemViewBinder();
            // The binder gets the first type-0 comment, or null if there is none, and it renders
            // every String item, because register maps the String class to it.
            binder.setSchoolComment(mPresenter.getZHFSDTO(mSchoolCommentList));
            mZHFSAdapter.register(String.class, binder);
            mZHFSRv.setLayoutManager(new LinearLayoutManager(mContext));
            mZHFSRv.setAdapter(mZHFSAdapter);
        }
        // The items are five strings per type-0 comment, from start5 down to start1;
        // notifyDataSetChanged redraws the whole list.
        mZHFSAdapter.setItems(mPresenter.getZHFEList(mSchoolCommentList));
        mZHFSAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps as initZHFSRv, for type-1 comments.
     */
    private void initSHFSRv() {
        if (mSHFSAdapter == null) {
            mSHFSAdapter = new MultiTypeAdapter();
            CommentItemViewBinder binder = new CommentItemViewBinder();
            binder.setSchoolComment(mPresenter.getSHFSDTO(mSchoolCommentList));
            mSHFSAdapter.register(String.class, binder);
            mSHFSRv.setLayoutManager(new LinearLayoutManager(mContext));
            mSHFSRv.setAdapter(mSHFSAdapter);
        }
        mSHFSAdapter.setItems(mPresenter.getSHFSList(mSchoolCommentList));
        mSHFSAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps as initZHFSRv, for type-2 comments.
     */
    private void initXYFSRv() {
        if (mXYFSAdapter == null) {
            mXYFSAdapter = new MultiTypeAdapter();
            CommentItemViewBinder binder = new CommentItemViewBinder();
            binder.setSchoolComment(mPresenter.getXYFSDTO(mSchoolCommentList));
            mXYFSAdapter.register(String.class, binder);
            mXYFSRv.setLayoutManager(new LinearLayoutManager(mContext));
            mXYFSRv.setAdapter(mXYFSAdapter);
        }
        mXYFSAdapter.setItems(mPresenter.getXYFEList(mSchoolCommentList));
        mXYFSAdapter.notifyDataSetChanged();
    }
}
