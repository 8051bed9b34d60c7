/*
 * Pairs an empty view interface with an abstract presenter typed to it; neither adds members
 * beyond BaseView and BasePresenter.
 */
package com.dranefen.android.ui.account.information;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface AccountContract {
    interface View extends BaseView{
    }

    abstract class  Presenter extends BasePresenter<View>{
    }
}
