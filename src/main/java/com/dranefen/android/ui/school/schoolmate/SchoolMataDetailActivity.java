/*
 * Shows one schoolmate's profile from data passed in the intent rather than fetched. initView
 * pulls a Schoolmate and a SchoolProfile out of the extras, stores the profile on the presenter
 * and hands the schoolmate to the presenter, which calls back setSchoolMateDetail. That callback
 * fills in the name, description, avatar and major, then builds two clickable lines. The first is
 * the school name, which opens the school detail route. The second is a link that opens a web page
 * for the schoolmate's name. setSchool reads the profile stored on the presenter, so it must be
 * stored before the callback runs.
 */
package com.dranefen.android.ui.school.schoolmate;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.entity.SchoolProfile;
import com.dranefen.android.ui.school.entity.Schoolmate;
import com.dranefen.android.utils.JumpUrlUtils;

@Route(path = "/school/schoolmate/detail")
public class SchoolMataDetailActivity extends BaseActivity<SchoolMataDetailPresent> implements SchoolMateDetailContract.View {

    /**
     * Extra keys for a Serializable Schoolmate, a String id and a Serializable SchoolProfile.
     */
    public static final String SCHOOLMATE = "schoolmate";
    public static final String SCHOOLMATE_ID = "schoolmateId";
    public static final String SCHOOL_PROFILE = "schoolProfile";

    @BindView(R.id.iv_head)
    ImageView mHeadIv;

    @BindView(R.id.tv_school_mate_name)
    TextView mSchoolMateNameTv;

    @BindView(R.id.tv_school_mate_desc)
    TextView mSchoolMateDescTv;

    @BindView(R.id.tv_school_major)
    TextView mSchoolMateMajorTv;

    @BindView(R.id.tv_school)
    TextView mSchoolTv;

    @BindView(R.id.tv_baidu)
    TextView mBaiduTv;

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolMataDetailPresent();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_mate_detail_layout;
    }

    @Override
    protected void initView() {
        setTitle(R.string.schoolmate_detail);
        // Java evaluates arguments left to right, so the id is read first and getSchoolMate runs
        // next. getSchoolMate stores the profile on the presenter before getSchoolMateDetail
        // triggers setSchool, which depends on that profile.
        mPresenter.getSchoolMateDetail(getSchoolMateId(getIntent().getExtras()), getSchoolMate(getIntent().getExtras()));
    }

    /**
     * Returns null when there are no extras or no schoolmate extra. The presenter then skips the
     * view callback, leaving the layout's default content.
     */
    private Schoolmate getSchoolMate(final Bundle bundle) {
        if (bundle != null) {
            SchoolProfile schoolProfile = (SchoolProfile) bundle.getSerializable(SCHOOL_PROFILE);
            mPresenter.mSchoolProfile = schoolProfile;
            return (Schoolmate) bundle.getSerializable(SCHOOLMATE);
        }
        return null;
    }

    private String getSchoolMateId(final Bundle bundle) {
        if (bundle != null) {
            return bundle.getString(SCHOOLMATE_ID);
        }
        // With no extras the id is an empty string rather than null.
        return "";
    }

    @Override
    public void setSchoolMateDetail(final Schoolmate schoolmate) {
        // A null schoolmate leaves every view unchanged.
        if (schoolmate == null) {
            return;
        }
        mSchoolMateNameTv.setText(schoolmate.name);
        mSchoolMateDescTv.setText(schoolmate.desc);
        // Glide loads the avatar asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this)
                .load(schoolmate.headImg)
                .into(mHeadIv);
        // When the major name is null or empty, the same prefix is shown followed by a fixed
        // fallback text.
        if (!TextUtils.isEmpty(schoolmate.schoolMajor.majorName)) {
            mSchoolMateMajorTv.setText("所在专业：" + schoolmate.schoolMajor.majorName);
        } else {
            mSchoolMateMajorTv.setText("所在专业：暂时还没找到");
        }
        setSchool(schoolmate);
        setBaiduBk(schoolmate);
    }

    private void setSchool(final Schoolmate schoolmate) {
        if (mPresenter.mSchoolProfile != null) {
            final String schoolName = mPresenter.mSchoolProfile.schoolName;
            SpannableString ss = new SpannableString("毕业院校：" + schoolName);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The target route is built from belongSchool when the user taps, not from the
                    // profile name shown in the text.
                    JumpUrlUtils.createJump("/school/detail?schoolId=" + schoolmate.belongSchool).start();
                }
            };
            // The span starts at 5, the length of the five-character prefix, and ends at the full
            // string length, so only the school name is tinted and clickable. For example, a
            // 4-character name gives the range 5 to 9.
            ss.setSpan(clickableSpan, 5, ("毕业院校：" + schoolName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff80cbc4"));
            ss.setSpan(colorSpan, 5, ("毕业院校：" + schoolName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSchoolTv.setText(ss);
            // ClickableSpan taps are only delivered with LinkMovementMethod; without it the text
            // renders but does not respond.
            mSchoolTv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Without a profile the line is plain text and is not clickable.
            mSchoolTv.setText("毕业院校: 暂无");
        }
    }

    private void setBaiduBk(final Schoolmate schoolmate) {
        SpannableString ss = new SpannableString("百度百科: " + "查看TA的详细信息...");
        // The URL given to URLSpan is not opened on tap. onClick is overridden to jump to the base
        // address followed by the schoolmate's name.
        URLSpan urlSpan = new URLSpan("https://baike.baidu.com") {
            @Override
            public void onClick(View widget) {
                JumpUrlUtils.createJump("https://baike.baidu.com/item/" + schoolmate.name).start();
            }
        };
        // Offset 6 skips the prefix's four characters, its colon and its space, so the link covers
        // only the trailing prompt text.
        ss.setSpan(urlSpan, 6, ("百度百科: " + "查看TA的详细信息...").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff80cbc4"));
        ss.setSpan(colorSpan, 6, ("百度百科: " + "查看TA的详细信息...").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBaiduTv.setText(ss);
        mBaiduTv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
