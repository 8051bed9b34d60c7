/*
 * Wraps the task groups from the server. Each group holds its own task entries, and the outer list
 * starts empty.
 */
package com.dranefen.android.ui.integral.entity.response;

import com.dranefen.android.ui.integral.entity.TaskResponse;

import java.util.ArrayList;

public class GetTaskListResponse {
    //"data":{"tasksArrayList":[{"taskTypeName":"","userId":"","userTaskLists":[]}]}}
    public ResponseBody data;
    public class ResponseBody{
        public ArrayList<TaskResponse> tasksArrayList=new ArrayList<>();
    }
}
