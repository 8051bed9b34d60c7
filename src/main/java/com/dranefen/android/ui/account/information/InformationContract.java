/*
 * Defines the homepage view callbacks for tab titles and a finished follow, and the abstract
 * presenter calls that load titles and send a follow for a member id.
 */
package com.dranefen.android.ui.account.information;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

import java.util.ArrayList;

public interface InformationContract {
    interface View extends BaseView{
        void setTitle(ArrayList<String> title);
        void focusResult();
    }

    abstract class  Presenter extends BasePresenter<View>{
        abstract void getTitle();
        abstract void addFocus(String focusId);
    }
}
