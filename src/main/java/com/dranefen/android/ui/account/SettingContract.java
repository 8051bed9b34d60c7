/*
 * Pairs the settings screen with its presenter: the presenter measures or clears the cache and
 * reports back through setCatchSize or clearCatchState.
 */
package com.dranefen.android.ui.account;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface SettingContract {

    interface View extends BaseView {

        void setCatchSize(double size);

        void clearCatchState();
    }


    abstract class Presenter extends BasePresenter<View> {

        abstract void getCatchFileSize();

        public abstract void clearCatch();
    }
}
