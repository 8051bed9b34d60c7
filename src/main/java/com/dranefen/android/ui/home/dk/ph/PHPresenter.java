/*
 * Drives a paged item list, the user's own entry and two actions, check-in and like, against the
 * check-in endpoints, passing each result to the PHContract view. As in GYPresenter, a request
 * object kept across calls holds the page counter, which each successful list load advances and
 * cleanList resets. Both actions show a loading dialog and toast the server message on success or
 * failure. On success, each action resets the list and fetches both the list and the user's own
 * entry again.
 */
package com.dranefen.android.ui.home.dk.ph;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.home.dk.parameter.DKParameter;
import com.dranefen.android.ui.home.entity.ZQListDTO;
import com.dranefen.android.ui.home.entity.request.GetDKListRequest;
import com.dranefen.android.ui.home.entity.request.GetZQZanRequest;
import com.dranefen.android.ui.home.entity.response.GetZQListResponse;
import com.dranefen.android.ui.home.entity.response.GetZQMineResponse;

import java.util.ArrayList;

public class PHPresenter extends PHContract.Presenter{
    /**
     * Later pages are appended to this list, while a page the server reports as 1 replaces the
     * reference with the response's own list.
     */
    public ArrayList<ZQListDTO> mZQArrayList = new ArrayList<>();
    private GetDKListRequest mGetDKListRequest = new GetDKListRequest();

    /**
     * Empties the current list object in place rather than swapping in a new one, then resets the
     * page counter so the next getZQList starts over.
     */
    public void cleanList(){
        mZQArrayList.clear();
        mGetDKListRequest.pages=new Page().setDefault();
    }

    @Override
    public void getZQList() {
        if(mGetDKListRequest.pages==null){
            mGetDKListRequest.pages=new Page().setDefault();
        }
        sendRequest(new RequestParameters(DKParameter.GET_GY_LIST, mGetDKListRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                if(response!=null) {
                    GetZQListResponse getZQListResponse = response.getBody(GetZQListResponse.class);
                    if (getZQListResponse != null && getZQListResponse.data != null) {
                        mGetDKListRequest.pages.currentPage++;//获取下一页才加一
                        // The server's page number decides: page 1, as after dk or zqZan reset the
                        // list, replaces the list, and any other page is appended.
                        if(getZQListResponse.data.pages.currentPage!=1) {
                            mZQArrayList.addAll(getZQListResponse.data.zqArrayList);
                        }else{
                            mZQArrayList=getZQListResponse.data.zqArrayList;
                        }
                        mView.setZQList(mZQArrayList);
                        // Every page that has data brings time tips, which overwrite the view's
                        // previous text.
                        mView.setTimeTips(getZQListResponse.data.dkTimeTips);
                        // True only while the reported page is below allPage, so page 4 of 4 turns
                        // load-more off.
                        mView.setHasLoadMore(getZQListResponse.data.pages.currentPage < getZQListResponse.data.pages.allPage);
                    } else {
                        mView.setZQList(mZQArrayList);
                        mView.setHasLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(Response response) {
                // The counter is not advanced, so the next getZQList asks for the same page again.
                mView.setZQList(mZQArrayList);
            }
        });
    }

    @Override
    public void getMineZQ() {
        // Sent with an empty request, so the list's paging state is left untouched.
        sendRequest(new RequestParameters(DKParameter.GET_ZQ_MINE, new GetDKListRequest()), new IRequestListener() {
            @Override
            public void onSuccess(Response response){
                if(response!=null) {
                    GetZQMineResponse getZQMineResponse = response.getBody(GetZQMineResponse.class);
                    if (getZQMineResponse != null && getZQMineResponse.data != null) {
                        mView.setMineZQ(getZQMineResponse.data);
                    }
                }
            }

            // A failure here hands the view the list it already holds, so the ranking stays.
            @Override
            public void onError(Response response) {
                mView.setZQList(mZQArrayList);
            }
        });
    }

    @Override
    public void dk() {
        // Carries a new empty GetDKListRequest rather than the paged one.
        sendRequestWithDialog( new RequestParameters(DKParameter.DK,new GetDKListRequest()), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_LONG).show();
                // Reloads from page 1, as zqZan does, so the new check-in shows in the ranking.
                cleanList();
                getZQList();
                getMineZQ();
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_LONG).show();
            }
        }, DialogFactory.getFactory().setLoadingContent("正在努力加载中..."));
    }

    @Override
    public void zqZan(String zqIdStr) {
        try {
            // A non-numeric id throws here, and the empty catch drops it, so no dialog, request or
            // toast follows.
            int zqId=Integer.parseInt(zqIdStr) ;
            GetZQZanRequest getZQZanRequest=new GetZQZanRequest();
            getZQZanRequest.zqId=zqId;
            sendRequestWithDialog(new RequestParameters(DKParameter.ZQ_ZAN, getZQZanRequest), new IRequestListener() {
                @Override
                public void onSuccess(Response response){
                    Toast.makeText(mContext, response.message, Toast.LENGTH_LONG).show();
                    cleanList();
                    getZQList();
                    getMineZQ();
                }

                @Override
                public void onError(Response response) {
                    // Failures show the server's message, whereas the like in GYPresenter fails
                    // silently.
                    Toast.makeText(mContext, response.message, Toast.LENGTH_LONG).show();
                }
            },DialogFactory.getFactory().setLoadingContent("正在加载中..."));
        }catch (Exception ex){

        }
    }
}
