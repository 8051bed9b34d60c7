/*
 * Presenter for the search screen: it sends a keyword search for schools and hands the result list
 * to the view, loads suggestion tags, and reads search history from the shared MemoryCatch store.
 * Each search response is checked against a sequence counter, so a late reply to an older search
 * cannot replace the list from a newer one. Suggestions are cached after the first successful
 * reply, so later calls skip the network. Both requests leave the view untouched when they fail.
 */
package com.dranefen.android.ui.home.home.search;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.entity.request.SearchSchoolRequest;
import com.dranefen.android.ui.home.entity.response.GetSearchListResponse;
import com.dranefen.android.ui.home.entity.response.GetSearchSuggestResponse;
import com.dranefen.android.ui.home.parameter.MainParameter;
import com.dranefen.android.ui.school.parameter.SchoolParameter;

public class SearchPresenter extends SearchContract.Presenter {

    /**
     * Null until the first suggestion request succeeds; after that getSuggestTags answers from
     * this field.
     */
    private GetSearchSuggestResponse mGetSearcSuggestResponse;

    /** Number of the latest search sent; only its response is shown. */
    private int mSearchSeq;

    @Override
    public void search(String input) {
        SearchSchoolRequest request = new SearchSchoolRequest();
        request.keyword = input;
        // Incrementing before sending gives each call its own id, which the listener captures for
        // the stale check below.
        final int searchId = ++mSearchSeq;

        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_SEARCH, request), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                // Example: searches for "a" then "ab" get ids 1 and 2; if the reply for "a" comes
                // after "ab" was sent, 1 != 2 and that reply is dropped.
                if (searchId != mSearchSeq) {
                    return;
                }
                GetSearchListResponse responseBody = response.getBody(GetSearchListResponse.class);
                mView.setSearchList(responseBody.data.schoolProfileDTOs);
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    @Override
    public void getSuggestTags() {
        if (mGetSearcSuggestResponse != null) {
            mView.setSearchSuggest(mGetSearcSuggestResponse);
        } else {
            // The request body is an empty Object, so this call carries no search parameters.
            sendRequest(new RequestParameters(MainParameter.HOMEPAGE_SEARCH, new Object()), new IRequestListener() {
                @Override
                public void onSuccess(Response response) {
                    // Stored only on success, so a failed request leaves the cache null and the
                    // next call tries again.
                    mGetSearcSuggestResponse = response.getBody(GetSearchSuggestResponse.class);
                    mView.setSearchSuggest(mGetSearcSuggestResponse);
                }

                @Override
                public void onError(Response response) {

                }
            });
        }
    }

    @Override
    public void getHistory() {
        // History is read from MemoryCatch on each call, with no network request.
        mView.setSearchHistory(MemoryCatch.getInstance().getHistoryList());
    }
}
