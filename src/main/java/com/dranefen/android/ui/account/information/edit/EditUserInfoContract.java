/*
 * Pairs the edit screens' view, which is told when a profile update succeeded, with an abstract
 * presenter that offers nickname and signature updates.
 */
package com.dranefen.android.ui.account.information.edit;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface EditUserInfoContract {

    interface View extends BaseView {
        void updateSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void updateUserInfo(String nickName);
        abstract void updateUserSign(String sign);
    }
}
