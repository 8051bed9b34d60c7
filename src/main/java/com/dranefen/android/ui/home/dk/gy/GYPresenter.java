/*
 * Loads a paged list of items and a single current item from the server, hands them to the view,
 * and sends a like request for either one. The list request object is kept across calls, so its
 * page counter drives paging: each successful load with data advances it, and cleanList resets it
 * along with the held list. getCurrentGY stores the item it receives, and the no-argument zanDK
 * does nothing until that has happened. After a like succeeds, the matching data is fetched again:
 * either the current item, or the list from its default page.
 */
package com.dranefen.android.ui.home.dk.gy;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.home.dk.parameter.DKParameter;
import com.dranefen.android.ui.home.entity.DKListDTO;
import com.dranefen.android.ui.home.entity.request.GetDKListRequest;
import com.dranefen.android.ui.home.entity.request.GetZQZanRequest;
import com.dranefen.android.ui.home.entity.response.GetCurrentGYResponse;
import com.dranefen.android.ui.home.entity.response.GetDKListResponse;

import java.util.ArrayList;

public class GYPresenter extends GYContract.Presenter{
    /**
     * A later page is appended to this list, while a page the server reports as 1 replaces it
     * outright.
     */
    public ArrayList<DKListDTO> mZQArrayList = new ArrayList<>(); //学习强国全局ArrayList
    /**
     * Null until getCurrentGY succeeds with data, so zanDK() sends nothing before then.
     */
    private DKListDTO mDKListDTO;  //当前学习强国的对象
    /**
     * Reused by every getGYList call, so its pages field carries the next page to ask for.
     */
    private GetDKListRequest mGetDKListRequest = new GetDKListRequest();

    /**
     * Resetting both the list and the page counter before the next getGYList makes that load start
     * again from the default page instead of appending.
     */
    public void cleanList(){
        mZQArrayList = new ArrayList<>();
        mGetDKListRequest.pages=new Page().setDefault();
    }

    @Override
    public void getGYList() {
        // A null pages field would make the increment in onSuccess fail, so a default page is
        // filled in first.
        if(mGetDKListRequest.pages==null){
            mGetDKListRequest.pages=new Page().setDefault();
        }
        sendRequest(new RequestParameters(DKParameter.GET_LIST, mGetDKListRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                if(response!=null) {
                    GetDKListResponse getDKListResponse = response.getBody(GetDKListResponse.class);
                    if (getDKListResponse != null && getDKListResponse.data != null) {
                        mGetDKListRequest.pages.currentPage++;//获取下一页才加一
                        // This branches on the page number the server reports, not on the local
                        // counter. For example, after a reset the server answers page 1 and the
                        // list is replaced; when it answers page 2, the new items are appended.
                        if(getDKListResponse.data.pages.currentPage!=1) {
                            mZQArrayList.addAll(getDKListResponse.data.dkArrayList);
                        }else{
                            mZQArrayList=getDKListResponse.data.dkArrayList;
                        }
                        mView.setGYList(mZQArrayList);
                        mView.setAllSize(getDKListResponse.data.pages.allSize);
                        // Page 2 of 3 gives true; page 3 of 3 turns load-more off.
                        mView.setHasLoadMore(getDKListResponse.data.pages.currentPage < getDKListResponse.data.pages.allPage);
                    } else {
                        mView.setGYList(mZQArrayList);
                        mView.setHasLoadMore(false);
                    }
                }
            }

            // The view gets the items already held, and the page counter is not advanced.
            @Override
            public void onError(Response response) {
                mView.setGYList(mZQArrayList);
            }
        });
    }

    @Override
    public void getCurrentGY() {
        // A fresh request object is sent, so the list's paging state is neither sent nor changed.
        sendRequest(new RequestParameters(DKParameter.GET_CURRENT_GY, new GetDKListRequest()), new IRequestListener() {
            @Override
            public void onSuccess(Response response){
                if(response!=null) {
                    GetCurrentGYResponse getCurrentGYResponse = response.getBody(GetCurrentGYResponse.class);
                    if (getCurrentGYResponse != null && getCurrentGYResponse.data != null) {
                        // Kept for the no-argument zanDK, which likes this item by its id.
                        mDKListDTO = getCurrentGYResponse.data.gy;
                        mView.setCurrentGY(getCurrentGYResponse.data.gy);
                        mView.setGYTips(getCurrentGYResponse.data.gyTips);
                    }
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    @Override
    public void zanDK() {
        if(mDKListDTO!=null){
            try {
                // A non-numeric id throws here, and the empty catch below drops it, so no request
                // is sent.
                int zqId=Integer.parseInt(mDKListDTO.id) ;
                GetZQZanRequest getZQZanRequest=new GetZQZanRequest();
                getZQZanRequest.zqId=zqId;
                sendRequestWithDialog(new RequestParameters(DKParameter.GY_ZAN, getZQZanRequest), new IRequestListener() {
                    @Override
                    public void onSuccess(Response response){
                        Toast.makeText(mContext, response.message, Toast.LENGTH_LONG).show();
                        // Fetches the current item again so the view shows it as it stands after
                        // the like.
                        getCurrentGY();
                    }

                    @Override
                    public void onError(Response response) {

                    }
                },DialogFactory.getFactory().setLoadingContent("正在加载中..."));
            }catch (Exception ex){

            }
        }
    }

    @Override
    public void zanDK(String zqIdStr) {
        try {
            // As in zanDK(), an id that does not parse ends the call with no request and no
            // message.
            int zqId=Integer.parseInt(zqIdStr) ;
            GetZQZanRequest getZQZanRequest=new GetZQZanRequest();
            getZQZanRequest.zqId=zqId;
            sendRequestWithDialog(new RequestParameters(DKParameter.GY_ZAN, getZQZanRequest), new IRequestListener() {
                @Override
                public void onSuccess(Response response){
                    Toast.makeText(mContext, response.message, Toast.LENGTH_LONG).show();
                    // The paging is reset before the reload so the list is fetched again from the
                    // default page.
                    cleanList();
                    getGYList();
                }

                @Override
                public void onError(Response response) {

                }
            },DialogFactory.getFactory().setLoadingContent("正在加载中..."));
        }catch (Exception ex){

        }
    }

}
