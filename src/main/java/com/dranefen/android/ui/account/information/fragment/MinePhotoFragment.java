/*
 * Fragment that shows the photo-page layout. It builds a MinePhotoPresenter for the base fragment
 * and does no setup of its own when its view is created.
 */
package com.dranefen.android.ui.account.information.fragment;

import android.os.Bundle;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;

public class MinePhotoFragment extends BaseFragmentV4<MinePhotoContract.Presenter>
    implements MinePhotoContract.View{

    @Override
    protected BasePresenter getPresenter() {
        return new MinePhotoPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_information_photo_layout;
    }

    /**
     * Left empty, so the page shows only what the layout file itself declares.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
