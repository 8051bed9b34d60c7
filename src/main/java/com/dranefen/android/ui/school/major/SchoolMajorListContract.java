/*
 * Defines the two-step major browsing flow: the presenter loads the type list, then loads a
 * content list for a type name; the view receives each list and reports which type the user
 * tapped.
 */
package com.dranefen.android.ui.school.major;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.school.entity.SchoolMajorContent;
import com.dranefen.android.ui.school.entity.SchoolMajorType;

import java.util.ArrayList;

public interface SchoolMajorListContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMajorTypeList();

        /**
         * The argument is the type's name, not an id. The implementation sends it as
         * subjectMajorName.
         */
        public abstract void getMajorContentList(String majorName);
    }

    interface View extends BaseView {
        void setMajorTypeList(ArrayList<SchoolMajorType> majorTypes);

        void setMajorContentList(ArrayList<SchoolMajorContent> schoolMajorContents);

        /**
         * This is the view-side entry point for a type selection, and the activity's
         * implementation triggers getMajorContentList.
         */
        void onMajorTypeClick(SchoolMajorType schoolMajorType);
    }

}
