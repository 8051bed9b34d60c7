/*
 * Presenter for the scan screen, inheriting everything from the web view presenter.
 */
package com.dranefen.android.ui.scan;

import com.dranefen.android.web.WebViewContract;

public class ScanPresenter extends WebViewContract.Presenter {

}
