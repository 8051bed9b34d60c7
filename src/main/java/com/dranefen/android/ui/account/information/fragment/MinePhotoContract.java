/*
 * Declares the view and presenter pair for the photo page, with nothing added to the base types.
 */
package com.dranefen.android.ui.account.information.fragment;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface MinePhotoContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
