/*
 * Pairs the screen's view, which receives the list through setJzList, with a presenter whose getSz
 * starts the load.
 */
package com.dranefen.android.ui.jz;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.jz.entity.JzResponseBody;

import java.util.ArrayList;

public interface JzContract {
    interface View extends BaseView {

        void setJzList(ArrayList<JzResponseBody> list);

    }

    abstract class Presenter extends BasePresenter<JzContract.View> {

        public abstract void getSz();

    }
}
