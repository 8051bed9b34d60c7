/*
 * Implements IntegralContract.View with an IntegralPresenter and reuses integral_layout. initView
 * and every contract callback have empty bodies, so nothing is requested and any presenter result
 * is dropped. It carries no @Route path, unlike the other pages in this package.
 */
package com.dranefen.android.ui.integral;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.integral.contract.IntegralContract;
import com.dranefen.android.ui.integral.entity.GetIntegralObject;
import com.dranefen.android.ui.integral.entity.response.GetIntegralDetailResponse;
import com.dranefen.android.ui.integral.presenter.IntegralPresenter;

import java.util.ArrayList;

/**
 * 幸运大转盘
 */

public class LuckyTurntableActivity extends BaseActivity<IntegralPresenter> implements IntegralContract.View{


    @Override
    protected BasePresenter getPresenter() {
        // Uses the same presenter type as IntegralActivity, so it receives the same set of
        // callbacks.
        return new IntegralPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutResourceId() {
        // Inflates the same layout as IntegralActivity but declares no bound view fields.
        return R.layout.integral_layout;
    }

    @Override
    public void setMenuList(ArrayList<GetIntegralObject> integralObjects) {

    }

    @Override
    public void setIntegralDetail(GetIntegralDetailResponse.ResponseBody responseBody) {

    }

    @Override
    public void setRedPackageView(int id, boolean isAuto, String context) {

    }

    @Override
    public void setRedPackageResult(GetRedPackageResponse response) {

    }
}
