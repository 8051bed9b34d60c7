package com.dranefen.android.ui.integral.entity;

/**
 * Every field is a String, amount and status included, so compare status as text, e.g. "1" for
 * success.
 */
public class UserCash {
    //    "type":"1",       //状态[1普通,2特殊]
//            "typeUrl":"",     //图片url
//            "amount":100,     //提现金额
//            "status":"1",     //提现状态 1成功,2失败,3审核中
//            "statusString":"此账户已提现过，请换个账户。",    //提现不同的状态
//            "marks":"2222",   //提现状态的具体描述
//            "time":"2018-02-08 14:57:48"  //时间
    public String type;
    public String typeUrl;
    public String amount;
    public String status;
    public String statusString;
    public String marks;
    public String time;
    public String typeStr;
}
