/*
 * Supplies the description tab from data the host activity's presenter already holds, without
 * sending any request of its own.
 */
package com.dranefen.android.ui.school.fragment.desc;

import com.dranefen.android.ui.school.SchoolDetailActivity;

public class DescPresenter extends DescContract.Presenter {

    @Override
    void getSchoolDetail() {
        // Assumes the hosting context is a SchoolDetailActivity, and any other host makes this
        // cast throw ClassCastException.
        SchoolDetailActivity mContext = (SchoolDetailActivity) this.mContext;
        mView.setSchoolDetail(mContext.mPresenter.mSchoolDetail);
    }
}
