/*
 * Pairs an empty picture-list view interface with an abstract presenter typed on that view,
 * through the shared base types.
 */
package com.dranefen.android.common.photo;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface PictureListContract {

  public abstract static class Presenter extends BasePresenter<PictureListContract.View> {

  }

  public interface View extends BaseView {

  }
}
