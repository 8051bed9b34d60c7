/*
 * One named task group for a user; its task list starts empty rather than null.
 */
package com.dranefen.android.ui.integral.entity;

import java.util.ArrayList;

public class TaskResponse {
    public String taskTypeName;//1今日任务,2每日任务,3全部任务
    public String userId;
    public ArrayList<UserTask> userTaskLists=new ArrayList<>();
}
