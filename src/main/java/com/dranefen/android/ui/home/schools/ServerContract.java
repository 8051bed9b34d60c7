/*
 * Defines the view and presenter pair for the school list screen. The presenter loads pages of
 * schools and the filter options, then pushes the results back through the view methods.
 */
package com.dranefen.android.ui.home.schools;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.entity.Filter;
import com.dranefen.android.ui.home.entity.SchoolListFilter;
import com.dranefen.android.ui.school.entity.SchoolListItem;

import java.util.ArrayList;

public interface ServerContract {

    interface View extends BaseView {

        /**
         * When isAdd is true, the list is appended to what is shown; when false, it replaces it.
         */
        void setSchoolList(boolean isAdd, ArrayList<SchoolListItem> list);

        void setSchoolListFilter(ArrayList<SchoolListFilter> schoolListFilters);

        void getSchoolFilter(Filter filter);

        void dismissFilter();

        void setFilterCity(String name);

        void setFilterType(Filter filter);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * In ServerPresenter this flag reaches View.setSchoolList as isAdd once the page arrives.
         */
        abstract void getSchoolList(boolean isAdd);

        abstract void getSchoolList(Filter filter);

        abstract void getSchoolListFilter(boolean show);
    }
}
