/*
 * Shows the description of one major at one school, read from two Serializable intent extras in
 * initView, and sets the screen title from the school and major names. Tapping the description row
 * toggles the text between four lines and unlimited lines and swaps the arrow icon to match, with
 * hasOpen holding the current state. The presenter comes from getPresenter. setMajorDetail is the
 * view callback that replaces the description text when a presenter delivers a major, overwriting
 * what initView set from the extras.
 */
package com.dranefen.android.ui.school.major;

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
import com.dranefen.android.ui.school.entity.SchoolMajor;

@Route(path = "/school/majorDetail")
public class SchoolMajorDetailActivity extends BaseActivity<SchoolMajorDetailPresenter> implements SchoolMajorDetailContract.View {

    @BindView(R.id.ll_major_detail)
    LinearLayout mMajorLl;
    @BindView(R.id.tv_major_detail)
    TextView mMajorTv;
    @BindView(R.id.tv_major_title)
    TextView mMajorTitleTv;
    @BindView(R.id.iv_open)
    ImageView mStatusIv;

    /**
     * Bundle keys the caller must use when putting the SchoolMajor and SchoolDetail extras into
     * the launching intent.
     */
    public static final String SCHOOL_MAJOR = "schoolMajor";
    public static final String SCHOOL_DETAIL = "schoolDetail";

    private SchoolMajor mSchoolMajor;

    private SchoolDetail mSchoolDetail;

    /**
     * False means collapsed, so the first tap expands the text.
     */
    private boolean hasOpen = false;

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolMajorDetailPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_major_detail_layout;
    }

    @Override
    protected void initView() {
        // With no extras at all, the description and title stay as the layout defines them, but
        // the toggle listener below is still installed.
        if (getIntent().getExtras() != null) {
            mSchoolMajor = (SchoolMajor) getIntent().getExtras().getSerializable(SCHOOL_MAJOR);
            mSchoolDetail = (SchoolDetail) getIntent().getExtras().getSerializable(SCHOOL_DETAIL);
            if (mSchoolMajor != null) {
                // A null or empty description shows a fixed placeholder message instead of a blank
                // area.
                if (TextUtils.isEmpty(mSchoolMajor.majorDesc)) {
                    mMajorTv.setText("小编正在努力收集中");

                } else {
                    mMajorTv.setText(mSchoolMajor.majorDesc);
                }
            }
            // The title needs both objects, for example "SchoolName-MajorName". If either extra is
            // missing, the title is left unchanged.
            if (mSchoolDetail != null && mSchoolMajor != null) {
                setTitle(mSchoolDetail.schoolName + "-" + mSchoolMajor.majorName);
            }
        }
        mMajorLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasOpen = !hasOpen;
                int resource = hasOpen ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down;

                // Integer.MAX_VALUE removes the line limit, and 4 is the collapsed height. For
                // example, the first tap sets hasOpen to true, giving unlimited lines and the up
                // arrow, and a second tap restores 4 lines and the down arrow.
                mMajorTv.setMaxLines(hasOpen ? Integer.MAX_VALUE : 4);
                mStatusIv.setImageResource(resource);

            }
        });
    }

    @Override
    public void setMajorDetail(SchoolMajor schoolMajor) {
        // A null major is ignored. Unlike initView, an empty majorDesc is set as is, with no
        // placeholder.
        if (schoolMajor != null) {
            mMajorTv.setText(schoolMajor.majorDesc);
        }
    }

}
