/*
 * Defines the view callback that receives each page of loaded photos, and the abstract presenter
 * whose getPhoto loads the next page.
 */
package com.dranefen.android.common.photo;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.common.entity.PhotoObject;

import java.util.ArrayList;

public interface PhotoListContract {

    interface View extends BaseView{
        /**
         * Receives only the newly loaded page, not the whole list so far.
         */
        void setPhotoList(ArrayList<PhotoObject> list);
    }

    abstract class Presenter extends BasePresenter<View>{
        abstract void getPhoto();
    }

}
