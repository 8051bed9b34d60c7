/*
 * Contract between the "mine" screen and its presenter: what the presenter can load (points, task
 * list, red packets) and which results the view receives.
 */
package com.dranefen.android.ui.home.mine;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.integral.entity.response.GetIntegralDetailResponse;

public interface MineContract {

    interface View extends BaseView {
        void setIntegralDetail(GetIntegralDetailResponse.ResponseBody responseBody);

        /**
         * The fragment treats an id of -1 as having no packet id: with isOpen true and a real id
         * it opens the packet at once, otherwise it shows a dialog.
         */
        void setRedPackageView(int id, boolean isOpen, String accountName);

        void setRedPackageResult(GetRedPackageResponse response);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getIntegral();

        public abstract void getTaskList();

        public abstract void getRedPackage(boolean isOpen);

        public abstract void openRedPackage(int id);
    }

}
