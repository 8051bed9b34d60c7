/*
 * Request body naming the activity whose ranking is asked for.
 */
package com.dranefen.android.ui.integral.entity.request;

public class ActivityRankRequest {
    //{"activityId",1}
    public int activityId;
}
