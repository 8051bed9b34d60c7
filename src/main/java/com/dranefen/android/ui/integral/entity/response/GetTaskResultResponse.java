/*
 * Reply to a task award claim, which carries one task entry as its data.
 */
package com.dranefen.android.ui.integral.entity.response;

import com.dranefen.android.ui.integral.entity.UserTask;

public class GetTaskResultResponse {
    public UserTask data;
}
