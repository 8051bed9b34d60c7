/*
 * One task entry as the server sends it. Progress is finishCounts measured against taskCounts,
 * next to a status code, tip text, a jump target and optional goods.
 */
package com.dranefen.android.ui.integral.entity;

public class UserTask {
//    "taskImg":"",
//            "taskCounts":1,
//            "taskName":"邀家 ",
//            "taskId":7,
//            "taskTips":"邀请好友并产生消费，你可获得2成红包奖励，你的好友可直接获得10红包，如邀请10位好友成为会员，可获得20成专属红包（不可提现，可为自己或好友发红包）详情>",
//            "taskJumpUrl":"",
//            "finishCounts":0,
//            "goodsDTO":null,
//            "taskStatus":2

    public String taskImg;
    public int taskCounts;
    public String taskName;
    public int taskId;
    public String taskTips;
    public String taskJumpUrl;
    public int finishCounts;
    /**
     * May be null, as the sample above shows.
     */
    public GoodsInfo goodsDTO;
    public int taskStatus;
}
