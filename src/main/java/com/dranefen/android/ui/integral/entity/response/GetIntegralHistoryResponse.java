/*
 * Wraps one page of coin history rows with its page info. The row list starts empty, so it is
 * non-null by default.
 */
package com.dranefen.android.ui.integral.entity.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.integral.entity.IntegralHistory;

import java.util.ArrayList;

public class GetIntegralHistoryResponse {
    public ResponseBody data;
    public class ResponseBody{
        public ArrayList<IntegralHistory> integralHistorys=new ArrayList<>();
        public Page appPage;
    }
}
