/*
 * View and presenter types for the scan screen; both add nothing to their bases.
 */
package com.dranefen.android.ui.scan;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface ScanContract {
    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
