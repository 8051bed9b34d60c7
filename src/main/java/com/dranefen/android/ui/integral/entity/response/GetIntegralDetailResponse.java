/*
 * Coin totals for the user: all-time, today's and current amounts. The server's list and page
 * fields are not mapped here.
 */
package com.dranefen.android.ui.integral.entity.response;

public class GetIntegralDetailResponse {
    //"data":{"listDTO":[],"allAmount":0,"currentDayAmount":0,"pageDTO":{"currentPage":0,"pages":1,"startPos":0,"pageSize":1},"currentAmount":0},
    public ResponseBody data;
    public class ResponseBody{
        public int allAmount;
        public int currentDayAmount;
        public int currentAmount;
    }
}
