/*
 * Pairs the coin screen's view with its presenter: the presenter fetches coin totals, a ranking by
 * id, menu entries and red-package state, and hands each result to the matching view setter.
 * getRedPackage takes a showResult flag, and openRedPackage takes a package id. hasQQ is the only
 * query that returns its answer directly rather than through the view.
 */
package com.dranefen.android.ui.integral.contract;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.integral.entity.GetIntegralObject;
import com.dranefen.android.ui.integral.entity.response.GetIntegralDetailResponse;

import java.util.ArrayList;

public interface IntegralContract {
    interface View extends BaseView {
        void setIntegralDetail(GetIntegralDetailResponse.ResponseBody res);
        void setMenuList(ArrayList<GetIntegralObject> list);
        void setRedPackageView(int hasRed, boolean isTask, String joinUrl);

        void setRedPackageResult(GetRedPackageResponse res);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getIntegral();//获取用户金币信息
        public abstract void rank(int id);//获取排名
        public abstract void getMenu();//获取菜单列表
        public abstract boolean hasQQ();//用户是否设置QQ账号
        public abstract void getRedPackage(boolean showResult);
        public abstract void openRedPackage(int id);
    }
}
