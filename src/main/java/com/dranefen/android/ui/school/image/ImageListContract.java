/*
 * Pairs an empty view interface with an abstract presenter typed to it; neither adds methods
 * beyond BaseView and BasePresenter.
 */
package com.dranefen.android.ui.school.image;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface ImageListContract {

    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<ImageListContract.View> {

    }
}
