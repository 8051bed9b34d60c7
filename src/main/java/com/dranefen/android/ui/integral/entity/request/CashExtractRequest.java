package com.dranefen.android.ui.integral.entity.request;

/**
 * Withdrawal body; amount is an int here, while UserCash.amount comes back as a String.
 */
public class CashExtractRequest {
    //            "type"(int)  状态[1普通,2特殊]
//            "amount"(int)  提现金额
//            "marks"(String)  提现状态的具体描述
    public int type;
    public int amount;
    public String marks;
}
