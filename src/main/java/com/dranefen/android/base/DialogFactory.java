/*
 * Builder for loading dialogs: set the text and the cancel flag, then build with a context.
 */
package com.dranefen.android.base;

import android.content.Context;
import android.text.TextUtils;

import com.dranefen.android.R;
import com.dranefen.android.view.LoadingDialog;

public class DialogFactory {
  private String mLoadingContent;

  /**
   * 是否点击外部消失
   */
  private boolean mOutCancel = false;

  public static DialogFactory getFactory() {
    return new DialogFactory();
  }

  public DialogFactory setLoadingContent(String loadingContent) {
    this.mLoadingContent = loadingContent;
    return this;
  }

  public LoadingDialog build(Context context) {
    // A null or empty text falls back to the loading_tips string. The fallback is stored, so later
    // builds reuse it.
    if (TextUtils.isEmpty(mLoadingContent)) {
      mLoadingContent = context.getResources().getString(R.string.loading_tips);
    }
    LoadingDialog loadingDialog = new LoadingDialog(context);
    // setCancelable receives mOutCancel, which stays false unless setOutCancel(true) was called.
    loadingDialog.setContent(mLoadingContent).setCancelable(mOutCancel);
    return loadingDialog;
  }

  public DialogFactory setOutCancel(boolean outCancel) {
    mOutCancel = outCancel;
    return this;
  }
}
