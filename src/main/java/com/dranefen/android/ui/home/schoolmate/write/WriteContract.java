/*
 * Pairs the post-writing screen with its presenter. The view passes the typed text to sendState
 * and receives the parsed server reply in sendResult.
 */
package com.dranefen.android.ui.home.schoolmate.write;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.schoolmate.entity.response.SendSchoolmateCircleResponseBody;

/**
 * description 写校友圈动态契约类
 */

public interface WriteContract {
    interface View extends BaseView {
        void sendResult(SendSchoolmateCircleResponseBody result);
    }
    abstract class Presenter extends BasePresenter<View>{
        abstract void sendState(String state);
    }
}
