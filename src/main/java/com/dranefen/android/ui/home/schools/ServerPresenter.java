/*
 * Loads the school list page by page, plus the filter options, and feeds both to the view.
 * mSchoolListRequest holds the page cursor and active filters across calls. mIsLoadingList blocks
 * overlapping page loads, and mListGeneration lets a filter change discard responses from loads
 * started before it. Filter options are fetched once and cached.
 */
package com.dranefen.android.ui.home.schools;

import com.google.gson.Gson;
import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.home.entity.Filter;
import com.dranefen.android.ui.home.entity.request.GetSchoolListFilterRequest;
import com.dranefen.android.ui.home.entity.request.GetSchoolListRequest;
import com.dranefen.android.ui.home.entity.response.GetSchoolListFilterResponse;
import com.dranefen.android.ui.home.entity.response.GetSchoolListResponse;
import com.dranefen.android.ui.school.parameter.SchoolParameter;

import java.util.HashMap;
import java.util.Map;

public class ServerPresenter extends ServerContract.Presenter {

    private GetSchoolListRequest mSchoolListRequest;
    private GetSchoolListFilterResponse mSchoolListFilterResponse;
    /**
     * Holds one filter per filterType; a newer filter of the same type replaces the older one.
     */
    private HashMap<Integer,Filter> mFilters = new HashMap<>();
    private boolean mIsLoadingList=false;
    private int mListGeneration=0;

    @Override public void getSchoolList(boolean init) {
        if(mIsLoadingList){
            return;
        }
        if(mSchoolListRequest==null){
            mSchoolListRequest = new GetSchoolListRequest();
        }
        if(mSchoolListRequest.pages==null){
            mSchoolListRequest.pages = new Page().setDefault();
        }
        // An allPage of -1 skips the end check. Otherwise a cursor past the last page stops the
        // call: currentPage 4 with allPage 3 returns without a request.
        if(mSchoolListRequest.pages.allPage!=-1){
            if(mSchoolListRequest.pages.currentPage>mSchoolListRequest.pages.allPage){
                return;
            }
        }
        mIsLoadingList = true;
        final boolean isAdd=init;
        // Captured so the callbacks can tell whether a filter change has happened since this
        // request was sent.
        final int generation=mListGeneration;
        HashMap<String, String> map = new HashMap<>();
        // The page cursor is serialised to JSON as an analytics event parameter.
        map.put("page", new Gson().toJson(mSchoolListRequest.pages));
        MobclickAgent.onEvent(mContext, "home_school_list",map);
        RequestParameters requestParameters = new RequestParameters(SchoolParameter.SCHOOL_LIST, mSchoolListRequest);
        sendRequestWithDialog(requestParameters, new IRequestListener() {
            @Override public void onSuccess(Response response) {
                // A stale response leaves mIsLoadingList alone, because the filter change already
                // reset it.
                if(generation!=mListGeneration){
                    return;
                }
                mView.setNoNetWork(false);
                GetSchoolListResponse getSchoolListResponse = response.getBody(GetSchoolListResponse.class);
                if(getSchoolListResponse!=null) {
                    if (getSchoolListResponse.data != null) {
                        mView.setSchoolList(isAdd, getSchoolListResponse.data.schoolProfileDTOs);
                        // The cursor moves forward only on a response with data, so a failed or
                        // empty page is requested again next time. allPage is then taken from the
                        // server.
                        mSchoolListRequest.pages.currentPage += 1;
                        mSchoolListRequest.pages.allPage = getSchoolListResponse.data.pages.allPage;
                    }
                }
                mIsLoadingList = false;
            }

            @Override public void onError(Response response) {
                if(generation!=mListGeneration){
                    return;
                }
                mIsLoadingList = false;
                mView.setNoNetWork(true);
            }
        },DialogFactory.getFactory());
    }

    @Override public void getSchoolListFilter(final boolean isClick) {
        // With a cached response, the view is updated only when isClick is true. Without a cache
        // the filters are fetched, and a failed or empty reply leaves the cache null so the next
        // call fetches again.
        if(mSchoolListFilterResponse!=null){
            if(mSchoolListFilterResponse.data!=null && isClick) {
                mView.setSchoolListFilter(mSchoolListFilterResponse.data.schoolListFilters);
            }
        }else{
            GetSchoolListFilterRequest getSchoolListFilterRequest = new GetSchoolListFilterRequest();
            RequestParameters requestParameters = new RequestParameters(SchoolParameter.SCHOOL_FILTER, getSchoolListFilterRequest);
            sendRequestWithDialog(requestParameters, new IRequestListener() {
                @Override public void onSuccess(Response response) {
                    mSchoolListFilterResponse = response.getBody(GetSchoolListFilterResponse.class);
                    if(mSchoolListFilterResponse!=null){
                        if(mSchoolListFilterResponse.data!=null && isClick) {
                            mView.setSchoolListFilter(mSchoolListFilterResponse.data.schoolListFilters);
                        }
                    }
                }

                @Override public void onError(Response response) {

                }
            },DialogFactory.getFactory());
        }
    }

    @Override public void getSchoolList(Filter filter) {
        mFilters.put(filter.filterType,filter);
        if(mSchoolListRequest==null){
            mSchoolListRequest = new GetSchoolListRequest();
        }
        // Dropping pages makes the next load start from a fresh default Page. Bumping the
        // generation discards in-flight responses, and clearing the flag lets this load start at
        // once.
        mSchoolListRequest.pages = null;
        mListGeneration++;
        mIsLoadingList = false;
        if(mSchoolListRequest!=null) {
            mSchoolListRequest.filters.clear();
            for (Map.Entry<Integer, Filter> entry : mFilters.entrySet()) {
                mSchoolListRequest.filters.add(entry.getValue());
            }
        }
        // Passing false makes the view replace its list with the first filtered page.
        getSchoolList(false);
    }
}
