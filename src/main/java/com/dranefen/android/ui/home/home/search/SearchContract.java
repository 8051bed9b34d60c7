/*
 * Declares the search screen's contract: the presenter runs keyword searches and loads suggestion
 * tags and history, and the view receives school results, suggestions and history entries to
 * display.
 */
package com.dranefen.android.ui.home.home.search;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.ui.home.entity.response.GetSearchSuggestResponse;
import com.dranefen.android.ui.school.entity.SchoolProfile;

import java.util.ArrayList;

public interface SearchContract {
    interface View extends BaseView {
        void setSearchList(ArrayList<SchoolProfile> schoolProfiles);

        void setSearchSuggest(GetSearchSuggestResponse result);

        void setSearchHistory(ArrayList<String> tips);
    }

    abstract class Presenter extends BasePresenter<SearchContract.View> {
        /**
         * HomeSearchActivity calls this once for each change that leaves the search box non-empty.
         */
        public abstract void search(String keyWord);

        public abstract void getSuggestTags();

        public abstract void getHistory();
    }
}
