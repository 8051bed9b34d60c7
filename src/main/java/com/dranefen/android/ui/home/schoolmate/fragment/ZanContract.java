/*
 * Contract for the zan member list screen; neither the view nor the presenter adds members to its
 * base type.
 */
package com.dranefen.android.ui.home.schoolmate.fragment;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface ZanContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
