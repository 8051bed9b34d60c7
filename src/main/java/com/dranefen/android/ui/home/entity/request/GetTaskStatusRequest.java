/*
 * Carries the int taskId whose status is requested, which defaults to 0.
 */
package com.dranefen.android.ui.home.entity.request;

public class GetTaskStatusRequest {
    public int taskId;
    public GetTaskStatusRequest(){}
}
