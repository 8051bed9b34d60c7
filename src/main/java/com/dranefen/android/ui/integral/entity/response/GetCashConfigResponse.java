/*
 * Withdrawal setup from the server: the amounts on offer with their coin costs, the payout
 * channels, and the user's current cash balance and coin count.
 */
package com.dranefen.android.ui.integral.entity.response;

import com.dranefen.android.ui.integral.entity.CashAmount;
import com.dranefen.android.ui.integral.entity.CashType;

import java.util.ArrayList;

public class GetCashConfigResponse {
    public ResponseBody data;
    public class ResponseBody{
        //        "cashAmountDTOs":[
//        {"mount":1,"isSelect":false,"needIntegral":1000}],
//        "cashTypeDTOs":
//        [{"name":"微信","isSelect":false,"imgUrl":"","type":1},
//        {"name":"微信","isSelect":false,"imgUrl":"","type":2},
//        {"name":"支付宝","isSelect":false,"imgUrl":"","type":3}],
//        "currentAmount":0,"currentIntegral":0
        public ArrayList<CashAmount> cashAmountDTOs;
        public ArrayList<CashType> cashTypeDTOs;
        /**
         * Declared double, so a balance with a fractional part fits, unlike the int coin count
         * below.
         */
        public double currentAmount;
        public int currentIntegral;
    }
}
