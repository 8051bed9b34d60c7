package com.dranefen.android.ui.integral.entity;

/**
 * amount is a String here, though the sample payload sends a number.
 */
public class SignInfo {
//    "amount":2,
//            "status":0,    //0,金币,1红包
//            "title":"",   （只有红包才有）
//            "time":"今天"  //时间【昨天，星期日】
    public String amount;
    public int status;
    public String title;
    public String time;//时间【昨天，星期日】
}
