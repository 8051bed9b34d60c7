/*
 * Request body for coin history, holding paging info plus a row list. The list starts empty, so it
 * is non-null unless reassigned.
 */
package com.dranefen.android.ui.integral.entity.request;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.integral.entity.IntegralHistory;

import java.util.ArrayList;

public class GetIntegralHistoryRequest {
    //"integralHistorys":[],
//            "pages":{"currentPage","pageSize"}
    public ArrayList<IntegralHistory> integralHistorys=new ArrayList<>();
    public Page pages;
}
