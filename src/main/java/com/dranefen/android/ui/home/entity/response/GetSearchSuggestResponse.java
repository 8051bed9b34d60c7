/*
 * Suggestion reply holding SearchSuggest entries. Both data and its list are created eagerly, so a
 * new instance reads as an empty list.
 */
package com.dranefen.android.ui.home.entity.response;

import com.dranefen.android.ui.school.entity.SearchSuggest;

import java.util.ArrayList;

public class GetSearchSuggestResponse {
    public ResponseBody data = new ResponseBody();

    public GetSearchSuggestResponse() {
    }

    public class ResponseBody {
        public ArrayList<SearchSuggest> searchSuggestDTOs = new ArrayList<>();

        public ResponseBody() {

        }
    }
}
