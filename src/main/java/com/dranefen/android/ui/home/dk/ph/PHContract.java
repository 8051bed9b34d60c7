/*
 * Pairs the callbacks that PHPresenter uses to push results to its screen with the operations that
 * screen can ask for; the Presenter class is bound to this View type through BasePresenter's type
 * parameter.
 */
package com.dranefen.android.ui.home.dk.ph;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.entity.ZQListDTO;
import com.dranefen.android.ui.home.entity.response.GetZQMineResponse;

import java.util.ArrayList;

public interface PHContract {
    //View
    interface View extends BaseView {
        void setZQList(ArrayList<ZQListDTO> zqArrayList);
        void setMineZQ(GetZQMineResponse.ResponseBody data);
        void setTimeTips(String dkTimeTips);
        /**
         * Receives true while the server reports more pages after the one just loaded.
         */
        void setHasLoadMore(boolean hasLoadMore);
    }
    //Presenter
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getZQList();
        public abstract void getMineZQ();
        public abstract void dk();
        public abstract void zqZan(String zqId);
    }
}
