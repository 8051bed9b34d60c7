/*
 * Pairs an empty ad-screen view interface with an abstract presenter base that is typed to that
 * view.
 */
package com.dranefen.android.ui.welcome.ad;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface AdContract {

    interface View extends BaseView {

    }

    //Presenter继承BasePresenter
    abstract class Presenter extends BasePresenter<View> {

    }
}
