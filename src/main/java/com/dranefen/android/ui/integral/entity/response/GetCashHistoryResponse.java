/*
 * Wraps one page of withdrawal records together with the server's page info. The record list
 * starts empty rather than null.
 */
package com.dranefen.android.ui.integral.entity.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.ui.integral.entity.UserCash;

import java.util.ArrayList;

public class GetCashHistoryResponse {
    public ResponseBody data;
    public class ResponseBody{
        public ArrayList<UserCash> cashHistoryDTOs=new ArrayList<>();
        public Page appPage;
    }
}
