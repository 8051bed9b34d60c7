/*
 * Request body that carries only the paging position for cash history.
 */
package com.dranefen.android.ui.integral.entity.request;

import com.dranefen.android.base.entity.Page;

public class GetCashHistoryRequest {
    //{"pages":{"currentPage","pageSize"}}
    public Page pages;
}
