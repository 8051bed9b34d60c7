/*
 * Shows one admission rule for a school: the rule's name and content come from a Serializable
 * extra, and the screen title is built from a second Serializable school-detail extra. Tapping the
 * content area expands or collapses the text. The presenter has no behaviour, so all work happens
 * in initView from the intent extras.
 */
package com.dranefen.android.ui.school.rule;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.entity.SchoolDetail;
import com.dranefen.android.ui.school.entity.SchoolRule;

@Route(path = "/school/rule/detail")
public class SchoolRuleDetailActivity extends BaseActivity<SchoolRuleDetailPresenter> implements SchoolRuleDetailContract.View {

    /**
     * Extra keys under which the caller puts a SchoolRule and a SchoolDetail. Either may be
     * absent, and the matching part of the screen is then left as the layout defines it.
     */
    public static final String SCHOOL_RULE = "schoolRule";
    public static final String SCHOOL_DETAIL = "schoolDetail";

    @BindView(R.id.ll_major_detail)
    LinearLayout mMajorLl;

    @BindView(R.id.tv_major_detail)
    TextView mMajorTv;

    @BindView(R.id.tv_major_title)
    TextView mMajorTitleTv;

    @BindView(R.id.iv_open)
    ImageView mStatusIv;

    private SchoolRule mSchoolRule;

    private SchoolDetail mSchoolDetail;

    /**
     * Tracks whether the content is expanded; it starts false, so the first tap expands it.
     */
    private boolean hasOpen = false;

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolRuleDetailPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_major_detail_layout;
    }

    @Override
    protected void initView() {
        if (getIntent().getExtras() != null) {
            mSchoolRule = (SchoolRule) getIntent().getExtras().getSerializable(SCHOOL_RULE);
            mSchoolDetail = (SchoolDetail) getIntent().getExtras().getSerializable(SCHOOL_DETAIL);
            if (mSchoolRule != null) {
                mMajorTitleTv.setText(mSchoolRule.schoolRuleName);
                // Null or empty content shows a fixed placeholder message instead of a blank view.
                if (TextUtils.isEmpty(mSchoolRule.schoolRuleContent)) {
                    mMajorTv.setText("小编正在努力收集中");
                } else {
                    mMajorTv.setText(mSchoolRule.schoolRuleContent);
                }
            }
            if (mSchoolDetail != null) {
                // The title is the school name with a fixed suffix appended; a null name is
                // concatenated as the text "null" followed by the suffix.
                setTitle(mSchoolDetail.schoolName + "-录取规则");
            }
        }
        mMajorLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag, then derives both the line limit and the arrow icon
                // from it. For example, the first tap gives true, unlimited lines and the up
                // arrow; the second gives false, 4 lines and the down arrow.
                hasOpen = !hasOpen;
                int res = hasOpen ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down;
                mMajorTv.setMaxLines(hasOpen ? Integer.MAX_VALUE : 4);
                mStatusIv.setImageResource(res);
            }
        });
    }
}
