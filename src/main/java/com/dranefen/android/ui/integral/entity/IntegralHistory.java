/*
 * One coin history row: how many coins changed, why, and when.
 */
package com.dranefen.android.ui.integral.entity;

public class IntegralHistory {
    //    "changeCount":5,            //变化的金币数量
//            "changeRemarks":"签到",          //积分变化原因
//            "time"
    public int changeCount;
    public String changeRemarks;
    public String time;
}
