/*
 * Callbacks the base fragments implement for retry, loading and no-network state.
 */
package com.dranefen.android.base;

import android.support.annotation.Nullable;

public interface BaseView {

  @Nullable
  void reTry();

  void loadingView();

  void setNoNetWork(boolean hasNetWork);
}
