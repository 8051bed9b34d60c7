/*
 * Serves the task list screen. It loads the tasks and the sign-in list, claims a task's award, and
 * fetches and opens red packages the same way the points home presenter does. Claiming an award
 * asks the view to refresh afterwards, whether the claim succeeds or fails. The task list, award
 * claim and package fetch show a loading dialog, while the sign-in list and package opening are
 * sent without one.
 */
package com.dranefen.android.ui.integral.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.ui.home.entity.request.GetRedOpenRequest;
import com.dranefen.android.ui.home.entity.request.GetTaskStatusRequest;
import com.dranefen.android.ui.home.entity.response.GetRedPackageResponse;
import com.dranefen.android.ui.home.parameter.MainParameter;
import com.dranefen.android.ui.integral.contract.TaskListContract;
import com.dranefen.android.ui.integral.entity.response.GetSignListResponse;
import com.dranefen.android.ui.integral.entity.response.GetTaskListResponse;
import com.dranefen.android.ui.integral.entity.response.GetTaskResultResponse;
import com.dranefen.android.ui.integral.parameter.IntegralParameter;
import com.dranefen.android.utils.IntegralToast;

public class TaskListPresenter extends TaskListContract.Presenter {
    @Override
    public void getTaskList() {
        sendRequestWithDialog(new RequestParameters(IntegralParameter.GET_TASK_LIST, new Object()), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                if (response != null) {
                    GetTaskListResponse getTaskListResponse = response.getBody(GetTaskListResponse.class);
                    // The task list is handed to the view whenever data is present, even if the
                    // list inside it is null.
                    if (getTaskListResponse != null && getTaskListResponse.data != null) {
                        mView.setTaskList(getTaskListResponse.data.tasksArrayList);
                    }
                }
            }

            // A failed task load shows no message and leaves the current list as it is.
            @Override
            public void onError(Response response) {

            }
        }, DialogFactory.getFactory().setLoadingContent("努力加载中..."));
    }

    @Override
    public void getTaskAward(int taskId) {
        GetTaskStatusRequest getTaskStatusRequest = new GetTaskStatusRequest();
        getTaskStatusRequest.taskId = taskId;
        sendRequestWithDialog(new RequestParameters(IntegralParameter.GET_TASK_AWARD, getTaskStatusRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                if (response != null) {
                    GetTaskResultResponse getTaskResultResponse=response.getBody(GetTaskResultResponse.class);
                    // A reward name, when present, is shown through the integral toast after a
                    // congratulation prefix; otherwise the server message is shown as a plain
                    // toast.
                    if (getTaskResultResponse!=null&&getTaskResultResponse.data!=null&&getTaskResultResponse.data.goodsDTO!=null){
                            IntegralToast.showToast(mContext,"恭喜获得"+getTaskResultResponse.data.goodsDTO.name);
                    }else {
                        Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                    }

                }
                // Refresh runs after every success, including a null response or a reply without a
                // reward, so the view can reload task states.
                mView.onRefresh();
            }

            @Override
            public void onError(Response response) {
                if (response != null) {
                    // A null response or an empty message produces no toast here.
                    if (!TextUtils.isEmpty(response.message)) {
                        Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                    }
                }
                // Failed claims refresh as well, matching the success path.
                mView.onRefresh();
            }
        }, DialogFactory.getFactory().setLoadingContent("努力加载中..."));
    }

    @Override
    public void getSignList() {
        sendRequest(new RequestParameters(IntegralParameter.GET_SIGN_LIST, new Object()), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                if (response != null) {
                    GetSignListResponse getSignListResponse = response.getBody(GetSignListResponse.class);
                    if (getSignListResponse != null && getSignListResponse.data != null && getSignListResponse.data.signInfos != null) {
                        // Sign-in entries reach the view only when the whole chain is present;
                        // failures and empty replies are silent.
                        mView.setSignList(getSignListResponse.data.signInfos);
                    }
                }
            }

            @Override
            public void onError(Response response) {
            }
        });
    }

    @Override
    public void getRedPackage(boolean jumpToOpen) {
        Object object = new Object();
        sendRequestWithDialog(new RequestParameters(MainParameter.RED_PACKAGE, object), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetRedPackageResponse getRedPackageResponse = response.getBody(GetRedPackageResponse.class);
                if (getRedPackageResponse != null && getRedPackageResponse.data != null && getRedPackageResponse.data.redPackage != null) {
                    // The package id and name go to the view together with the unchanged
                    // jumpToOpen flag, as in the points home presenter.
                    mView.setRedPackageView(getRedPackageResponse.data.redPackage.id, jumpToOpen, getRedPackageResponse.data.redPackage.redPackageName);
                }
            }

            @Override
            public void onError(Response response) {
                // Failures toast the server message as it comes.
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();

            }
        }, DialogFactory.getFactory().setLoadingContent("努力获取中..."));
    }

    @Override
    public void openRedPackage(int redPackageId) {
        // Only the id is sent; the whole parsed reply goes to the view, and only a body that fails
        // to parse falls back to the message toast.
        GetRedOpenRequest getRedOpenRequest = new GetRedOpenRequest();
        getRedOpenRequest.redPackageId = redPackageId;
        sendRequest(new RequestParameters(MainParameter.OPEN_RED_PACKAGE, getRedOpenRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetRedPackageResponse getRedPackageResponse = response.getBody(GetRedPackageResponse.class);
                if (getRedPackageResponse != null) {
                    mView.setRedPackageResult(getRedPackageResponse);
                } else {
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
