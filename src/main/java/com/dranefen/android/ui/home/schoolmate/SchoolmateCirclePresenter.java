/*
 * Loads a tab's feed page by page, along with a header list of users for the same tab, and sends
 * share and like counts for single posts. getHot and getFocus set the tab type on the shared
 * header request, fetch the header, drop the page state and load the first page.
 * getSchoolmateCircleList copies that type from the header request, so one of them must run first.
 * Later list calls fetch further pages of that tab. Each reply is checked against the current type
 * or page object, so a late reply for a replaced tab is dropped.
 */
package com.dranefen.android.ui.home.schoolmate;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.ui.home.schoolmate.entity.request.AddSchoolmateShareCountRequest;
import com.dranefen.android.ui.home.schoolmate.entity.request.GetSchoolmateCircleListRequest;
import com.dranefen.android.ui.home.schoolmate.entity.request.GetSchoolmateHeadListRequest;
import com.dranefen.android.ui.home.schoolmate.entity.response.GetSchoolmateCircleResponse;
import com.dranefen.android.ui.home.schoolmate.entity.response.GetSchoolmateHeadListResponse;
import com.dranefen.android.ui.home.schoolmate.parameter.SchoolmateParameter;

public class SchoolmateCirclePresenter extends SchoolmateCircleContract.Presenter {

    /**
     * Tab type values sent to the server and compared in the header callback.
     */
    private static final String REQUEST_FOCUS = "0";
    private static final String REQUEST_HOT = "1";

    private static final int PAGE_SIZE = 10;
    private AddSchoolmateShareCountRequest mAddSchoolmateShareCountRequest;
    private GetSchoolmateHeadListRequest mSchoolmateHeadListRequest;
    private GetSchoolmateCircleListRequest mSchoolmateCircleListRequest;
    /**
     * Paging state for the current tab. It is null before the first load and after each tab
     * switch, and that makes the next list call start over.
     */
    private Page mPage;
    @Override
    public void getSchoolmateCircleList() {
        // An allPage of 0 means the total is not yet known, so no limit applies. Once it is known,
        // a call past the last page sends nothing: with allPage 3, a call made when currentPage is
        // 4 returns here.
        if (mPage != null && mPage.allPage != 0) {
            if (mPage.currentPage > mPage.allPage) {
                return;
            }
        }
        // A new tab gets a fresh page and request object, so none of the old tab's paging carries
        // over.
        if (mPage == null) {
            mPage = new Page().setDefault();
            mPage.pageSize = PAGE_SIZE;
            mSchoolmateCircleListRequest = new GetSchoolmateCircleListRequest();
        }
        mSchoolmateCircleListRequest.userId = MemoryCatch.getInstance().getUserId();
        // Reads the type set by getHot or getFocus, so the header request must exist before this
        // line runs.
        mSchoolmateCircleListRequest.type = mSchoolmateHeadListRequest.type;
        mSchoolmateCircleListRequest.pages = mPage;
        // The identity of the page this request belongs to, used by the check in onSuccess.
        final Page page = mPage;
        sendRequestWithDialog(new RequestParameters(SchoolmateParameter.SCHOOLMATE_CIRCLE_LIST, mSchoolmateCircleListRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolmateCircleResponse getSchoolmateCircleResponse = response.getBody(GetSchoolmateCircleResponse.class);
                if (getSchoolmateCircleResponse != null && getSchoolmateCircleResponse.data != null && page == mPage) {
                    // The page only advances after a response that has data. An error or an empty
                    // body leaves it unchanged, so the next call asks for the same page again. A
                    // reply for a page that a tab switch or a refresh has since replaced is dropped.
                    mPage.currentPage++;
                    // The server's page count feeds the stop check at the top of this method.
                    mPage.allPage = getSchoolmateCircleResponse.data.page.allPage;
                    // Ad entries go in before the list reaches the view, so the view receives them
                    // mixed in with the posts.
                    addAdView(getSchoolmateCircleResponse);
                    mView.setSchoolmateCircleList(getSchoolmateCircleResponse.data.schoolmateCircles);
                }
            }

            @Override
            public void onError(Response response) {
                // Any failure, whatever its cause, is shown to the view as having no network.
                mView.setNoNetWork(true);
            }
        }, DialogFactory.getFactory());
    }

    /**
     * At each index from 1 to 4 there is a 30% chance of inserting an empty entry of type 1. An
     * insert blocks the next index, and then the flag clears, so two inserts never sit side by
     * side. Hits at 1 and 2 give one entry at 1. Hits at 1 and 3 give entries at 1 and 3 of the
     * grown list. The flag is also set when the list was too short for that index.
     */
    private void addAdView(GetSchoolmateCircleResponse getSchoolmateCircleResponse) {
        boolean isAdded = false;
        for (int i = 0; i < 5; i++) {
            if (Math.random() >= 0.7 && i != 0 && !isAdded) {
                SchoolmateCircle ad = new SchoolmateCircle();
                ad.type = 1;
                if (getSchoolmateCircleResponse.data.schoolmateCircles.size() > i)
                getSchoolmateCircleResponse.data.schoolmateCircles.add(i, ad);
                isAdded = true;
            } else
                isAdded = false;
        }
    }



    /**
     * The type is read when the request is sent. A result that arrives after a switch to the other
     * tab is dropped, so the header shows only the current tab's users.
     */
    @Override
    public void getSchoolmateCircleHead() {
        final String type = mSchoolmateHeadListRequest.type;
        sendRequestWithDialog(new RequestParameters(SchoolmateParameter.SCHOOLMATE_CIRCLE_HEAD_LIST, mSchoolmateHeadListRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolmateHeadListResponse getSchoolmateHeadListResponse = response.getBody(GetSchoolmateHeadListResponse.class);
                if (getSchoolmateHeadListResponse != null
                        && getSchoolmateHeadListResponse.data != null && type.equals(mSchoolmateHeadListRequest.type)) {
                    // Any type other than the two constants leaves the header untouched.
                    if (REQUEST_HOT.equals(type)) {
                        mView.setSchoolmateCircleHeadHot(getSchoolmateHeadListResponse.data.mUserList);
                    } else if (REQUEST_FOCUS.equals(type)) {
                        mView.setSchoolmateCircleHeadFocus(getSchoolmateHeadListResponse.data.mUserList);
                    }
                }
            }

            @Override
            public void onError(Response response) {
                mView.setNoNetWork(true);
            }
        }, DialogFactory.getFactory());
    }

    @Override
    public void addShareCount(String schoolmateCircleId) {
        // The share count is sent without a loading dialog, and both outcomes are ignored, so the
        // view gets no feedback.
        mAddSchoolmateShareCountRequest = new AddSchoolmateShareCountRequest();
        mAddSchoolmateShareCountRequest.memberId = MemoryCatch.getInstance().getUserId();
        mAddSchoolmateShareCountRequest.token = MemoryCatch.getInstance().getToken();
        mAddSchoolmateShareCountRequest.schoolmateCircleId = schoolmateCircleId;
        sendRequest(new RequestParameters(SchoolmateParameter.SCHOOLMATE_ADD_SHARE, mAddSchoolmateShareCountRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {

            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    @Override
    public void addZan(String schoolmateCircleId) {
        // The like reuses the share request type with the same three fields and sends it to a
        // different address.
        mAddSchoolmateShareCountRequest = new AddSchoolmateShareCountRequest();
        mAddSchoolmateShareCountRequest.schoolmateCircleId = schoolmateCircleId;
        mAddSchoolmateShareCountRequest.token = MemoryCatch.getInstance().getToken();
        mAddSchoolmateShareCountRequest.memberId = MemoryCatch.getInstance().getUserId();
        sendRequest(new RequestParameters(SchoolmateParameter.SCHOOLMATE_ADD_ZAN, mAddSchoolmateShareCountRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                // The server's message is shown on both success and error, but only success tells
                // the view.
                Toast.makeText(mContext,response.message,Toast.LENGTH_SHORT).show();
                mView.setAddZanResult();
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext,response.message,Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Creates the header request on first use. The type must be set before both fetches. The page
     * must be cleared before the list fetch, so the list starts at its first page instead of going
     * on from the old tab.
     */
    public void getHot() {
        if (mSchoolmateHeadListRequest == null)
            mSchoolmateHeadListRequest = new GetSchoolmateHeadListRequest();
        mSchoolmateHeadListRequest.type = REQUEST_HOT;
        mSchoolmateHeadListRequest.userId = MemoryCatch.getInstance().getUserId();
        getSchoolmateCircleHead();
        setPage(null);
        getSchoolmateCircleList();
    }

    /**
     * Passing null resets paging. The next list call builds a new Page, and replies for the old
     * object fail the identity check.
     */
    public void setPage(Page page) {
        this.mPage = page;
    }

    public void getFocus() {
        if (mSchoolmateHeadListRequest == null)
            mSchoolmateHeadListRequest = new GetSchoolmateHeadListRequest();
        mSchoolmateHeadListRequest.type = REQUEST_FOCUS;
        mSchoolmateHeadListRequest.userId = MemoryCatch.getInstance().getUserId();
        getSchoolmateCircleHead();
        setPage(null);
        getSchoolmateCircleList();
    }
}
