/*
 * Declares the write screen's view interface and an abstract presenter bound to it; neither adds
 * anything beyond its base type.
 */
package com.dranefen.android.common.write;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface WriteContract {

  public interface View extends BaseView {
  }

  public abstract static class Presenter extends BasePresenter<View> {

  }
}
