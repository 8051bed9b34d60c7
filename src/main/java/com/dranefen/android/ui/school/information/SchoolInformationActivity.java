/*
 * Shows a school's basic profile: website, phone, address, an environment or description text, and
 * a count of majors. initView asks the presenter for the detail and the major list by schoolId,
 * and the presenter calls back setSchoolDetail and setSchoolMajorList when each response succeeds.
 * Tapping the phone row toggles the website and address rows, and tapping the phone number offers
 * the numbers from the loaded detail in a bottom dialog. The presenter's mSchoolDetail is the
 * state shared with clickTel, so the dialog appears only after the detail has loaded.
 */
package com.dranefen.android.ui.school.information;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.school.entity.SchoolDetail;
import com.dranefen.android.ui.school.entity.SchoolMajor;
import com.dranefen.android.ui.school.entity.SchoolProfile;
import com.dranefen.android.view.BottomDialog;
import com.dranefen.android.view.adapter.DialogContent;

import java.util.ArrayList;

@Route(path = "/school/information")
public class SchoolInformationActivity extends BaseActivity<SchoolInformationPresenter>
        implements SchoolInformationContract.View, View.OnClickListener{

    /**
     * Filled from the intent extra of the same name and passed unchanged to both presenter
     * requests.
     */
    @Autowired
    public String schoolId;

    @BindView(R.id.tv_detail_web)
    TextView mSchoolWebTv;
    @BindView(R.id.tv_detail_tel)
    TextView mSchoolTelTv;
    @BindView(R.id.tv_detail_location)
    TextView mSchoolAddressTv;
    @BindView(R.id.tv_detail_env)
    TextView mSchoolEnvDetailTv;
    @BindView(R.id.rl_tel)
    RelativeLayout mTelRl;
    @BindView(R.id.ll_web)
    LinearLayout mWebLl;
    @BindView(R.id.ll_location)
    LinearLayout mLocationLl;
    @BindView(R.id.tv_connect_open)
    TextView mConnectOpenTv;
    @BindView(R.id.tv_zhuanye)
    TextView mMajorTv;

    /**
     * Created on the first phone tap and reused after that, with its list replaced each time.
     */
    private BottomDialog mBottomDialog;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_detail_information_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolInformationPresenter();
    }

    @Override
    protected void initView() {
        setTitle("学校基础信息");
        mTelRl.setOnClickListener(this);
        mSchoolTelTv.setOnClickListener(this);
        mPresenter.getSchoolDetail(schoolId);
        mPresenter.getSchoolMajorList(schoolId);
        // The tag holds the state for the next toggle: true means the next tap on the phone row
        // shows the website and address rows.
        mTelRl.setTag(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_tel:
                clickOpenOrClose();
                break;
            case R.id.tv_detail_tel:
                clickTel();
                break;
            default:
                break;
        }
    }

    private void clickOpenOrClose() {
        // A missing tag counts as true, the same value initView sets.
        boolean open = true;
        if (mTelRl.getTag() != null) {
            open = (boolean) mTelRl.getTag();
        }
        mWebLl.setVisibility(open ? View.VISIBLE : View.GONE);
        mLocationLl.setVisibility(open ? View.VISIBLE : View.GONE);
        mConnectOpenTv.setBackgroundResource(open ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
        // Flips the state. From true, one tap shows both rows with the up arrow and stores false;
        // the next tap hides them, shows the down arrow and stores true.
        mTelRl.setTag(!open);
    }

    private void clickTel() {
        // Does nothing until the presenter has stored a detail that has a profile.
        if (mPresenter.mSchoolDetail != null && mPresenter.mSchoolDetail.schoolProfile != null) {
            SchoolProfile schoolProfile = mPresenter.mSchoolDetail.schoolProfile;
            String[] telArr;
            // Splits on the first separator found, checked in this order: slash, comma, full-width
            // comma, full-width semicolon, semicolon. Only one separator is used, so "123/456,789"
            // splits on the slash into "123" and "456,789".
            if (schoolProfile.schoolTel.contains("/")) {
                telArr = schoolProfile.schoolTel.split("/");
            } else if (schoolProfile.schoolTel.contains(",")) {
                telArr = schoolProfile.schoolTel.split(",");
            } else if (schoolProfile.schoolTel.contains("，")) {
                telArr = schoolProfile.schoolTel.split("，");
            } else if (schoolProfile.schoolTel.contains("；")) {
                telArr = schoolProfile.schoolTel.split("；");
            } else if (schoolProfile.schoolTel.contains(";")) {
                telArr = schoolProfile.schoolTel.split(";");
            } else {
                // With no separator, the whole string becomes a single entry.
                telArr = new String[]{schoolProfile.schoolTel};
            }
            ArrayList<DialogContent> dialogContentArrayList = new ArrayList<>();
            for (String tel : telArr) {
                DialogContent dialogContent = new DialogContent();
                dialogContent.title = tel;
                dialogContent.content = tel;
                dialogContentArrayList.add(dialogContent);
            }
            if (mBottomDialog == null) {
                mBottomDialog = new BottomDialog(SchoolInformationActivity.this, R.style.MyDialog_No_Padding);
            }
            // The list is replaced on every tap, so a reused dialog shows the current numbers.
            mBottomDialog.setBottomDialogList(dialogContentArrayList);
            mBottomDialog.show();

        }
    }

    @Override
    public void setSchoolDetail(final SchoolDetail schoolDetail) {
        // A null detail or a null profile leaves every view as it was, including the default
        // title.
        if (schoolDetail != null && schoolDetail.schoolProfile != null) {
            setTitle(schoolDetail.schoolName + "概况");
            mSchoolWebTv.setText(schoolDetail.schoolProfile.schoolWebsite);
            // The listener reads the detail captured in this call, so the web page it opens uses
            // these values.
            mSchoolWebTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/webview/home")
                            .withString("webTitle", schoolDetail.schoolProfile.schoolName)
                            .withString("webUrl", schoolDetail.schoolProfile.schoolWebsite)
                            .navigation();
                }
            });
            mSchoolTelTv.setText(schoolDetail.schoolProfile.schoolTel);
            mSchoolAddressTv.setText(schoolDetail.schoolProfile.schoolAddress);
            // Text fallback: schoolEnv if non-empty, else schoolDetails if non-empty, else
            // schoolDesc as is. Only the two fallbacks are capped at five lines.
            if (!TextUtils.isEmpty(schoolDetail.schoolEnv)) {
                mSchoolEnvDetailTv.setText(schoolDetail.schoolEnv);
            } else {
                if (!TextUtils.isEmpty(schoolDetail.schoolDetails)) {
                    mSchoolEnvDetailTv.setText(schoolDetail.schoolDetails);
                } else {
                    mSchoolEnvDetailTv.setText(schoolDetail.schoolDesc);
                }
                mSchoolEnvDetailTv.setMaxLines(5);
            }

        }
    }

    @Override
    public void setSchoolMajorList(ArrayList<SchoolMajor> schoolMajorArrayList) {
        if (schoolMajorArrayList != null) {
            // Shows the count followed by a unit suffix, so an empty list shows 0. A null list
            // leaves the previous text.
            mMajorTv.setText(schoolMajorArrayList.size() + "门");
        }
    }


}
