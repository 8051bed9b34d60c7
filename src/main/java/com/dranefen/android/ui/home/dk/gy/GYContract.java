package com.dranefen.android.ui.home.dk.gy;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.entity.DKListDTO;

import java.util.ArrayList;

/**
 * Sets what the list screen and its presenter exchange. The presenter loads the current entry and
 * pages of the list, and pushes results back through the five view methods.
 */
public interface GYContract {
    interface View extends BaseView {

        void setGYList(ArrayList<DKListDTO> list);

        void setCurrentGY(DKListDTO body);

        void setGYTips(String data);

        void setHasLoadMore(boolean hasLoadMore);

        void setAllSize(int size);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getCurrentGY();
        /**
         * GYListActivity calls the no-argument zanDK for the current entry and zanDK(String) with
         * a list row's id.
         */
        public abstract void zanDK();
        public abstract void getGYList();
        public abstract void zanDK(String id);
    }
}
