/*
 * Base presenter that keeps the view and the context, and sends requests through a NetWorkServices
 * instance built in init. init must run before any request, because sendRequest needs both the
 * context and that instance. Every response first goes to the caller's listener, and then a toast
 * appears when the body carries a positive globalIntegral. sendRequestWithDialog wraps a request
 * in a loading dialog. The two finish-task methods report task completion and toast the server
 * message. checkPermission requests three runtime permissions and then runs a callback.
 */
package com.dranefen.android.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalbenor.net.NetWorkServices;
import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dranefen.android.base.entity.GlobalIntegral;
import com.dranefen.android.base.intecept.LoginIntercept;
import com.dranefen.android.base.parameter.CustormParameter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.home.entity.request.GetTaskStatusRequest;
import com.dranefen.android.ui.integral.parameter.IntegralParameter;
import com.dranefen.android.utils.IntegralToast;
import com.dranefen.android.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<T extends BaseView> {

  public NetWorkServices mNetWorkServices;

  public T mView;

  public Context mContext;
  /**
   * 显示当前任务的获取积分数量
   */
  private static final int SHOW_INTEGRAL_DIALOG = 1005;

  /**
   * Called from the base fragments' onCreateView with the host activity; each call builds a new
   * NetWorkServices.
   */
  public void init(Context context, T view) {
    this.mContext = context;
    this.mView = view;
    initNetWork();
  }

  private void initNetWork() {
    mNetWorkServices = new NetWorkServices(mContext);
    // Every request from this presenter passes through the LoginIntercept added here.
    mNetWorkServices.addIntercept(new LoginIntercept(mContext));
    mNetWorkServices
        .setBaseUrl("https://api-server.example:8085/");
  }

  /**
   * 公共的网络请求
   *
   * @param params          公共参数
   * @param requestListener 请求监听
   */
  public String sendRequest(final RequestParameters params,
                            final IRequestListener requestListener) {
    // The caller's parameters are wrapped together with the context before sending. The return
    // value is the string that NetWorkServices.sendRequest gives back.
    CustormParameter custormParameter = new CustormParameter(params, mContext);
    return mNetWorkServices.sendRequest(custormParameter, new IRequestListener() {
      @Override
      public void onSuccess(Response response) {
        // The caller's listener runs before the integral check, and a null listener is allowed.
        if (requestListener != null) {
          requestListener.onSuccess(response);
        }
        // Every success body is parsed as GlobalIntegral. The toast appears only when
        // globalIntegral is above zero and MemoryCatch's isSh flag is false: a value of 5 shows
        // globalIntegralStr, while 0 shows nothing. The toast uses the application context.
        if (response != null && mContext != null) {
          GlobalIntegral entity = response.getBody(GlobalIntegral.class);
          if (entity == null || entity.data == null) return;
          if (entity.data.globalIntegral > 0 && !MemoryCatch.getInstance().isSh()) {
            IntegralToast.showToast(mContext.getApplicationContext(), entity.data.globalIntegralStr);
          }
        }
      }

      @Override
      public void onError(Response response) {
        // Errors are only forwarded; they never trigger the integral toast.
        if (requestListener != null) {
          requestListener.onError(response);

        }
      }
    });
  }

  /**
   * 公共的网络请求
   *
   * @param params          公共参数
   * @param requestListener 请求监听
   */
  public String sendRequestWithDialog(final RequestParameters params,
                                      final IRequestListener requestListener,
                                      DialogFactory factory) {
    // The dialog uses this presenter's context, so init must have run. Unlike in sendRequest,
    // factory and requestListener must be non-null here.
    final LoadingDialog loadingDialog = factory.build(mContext);
    loadingDialog.show();
    return sendRequest(params, new IRequestListener() {
      @Override
      public void onSuccess(Response response) {
        // The dialog is dismissed after the caller's onSuccess, and the caller's onFinisha runs
        // last.
        requestListener.onSuccess(response);
        loadingDialog.dismiss();
        requestListener.onFinisha();
      }

      @Override
      public void onError(Response response) {
        requestListener.onError(response);
        loadingDialog.dismiss();
        requestListener.onFinisha();
      }

      // A finish signal from the wrapped request also dismisses the dialog and is forwarded to the
      // caller.
      @Override
      public void onFinisha() {
        super.onFinisha();
        loadingDialog.dismiss();
        requestListener.onFinisha();
      }
    });
  }

  /**
   * 广告任务完成通知
   */
  public void finishADTask() {
    GetTaskStatusRequest jsonObject = new GetTaskStatusRequest();
    // Uses a fixed task id, while finishShareTask takes the id from its caller.
    jsonObject.taskId = 30000002;
    RequestParameters parameters =
        new RequestParameters(IntegralParameter.FINISH_TASK, jsonObject);
    sendRequest(parameters, new IRequestListener() {
      @Override
      public void onSuccess(Response response) {
        // Both outcomes show the server's message field in a short toast.
        Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onError(Response response) {
        Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * 分享任务任务完成通知
   */
  public void finishShareTask(int taskId) {
    GetTaskStatusRequest jsonObject = new GetTaskStatusRequest();
    jsonObject.taskId = taskId;
    RequestParameters parameters =
        new RequestParameters(IntegralParameter.FINISH_TASK, jsonObject);
    sendRequest(parameters, new IRequestListener() {
      @Override
      public void onSuccess(Response response) {
        Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onError(Response response) {
        Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * mContext must be an Activity for this cast. The runnable runs once the permission stream
   * completes or fails, whether or not any permission was granted.
   */
  public void checkPermission(final Runnable runnable) {
    RxPermissions permissions = new RxPermissions((Activity) mContext);
    permissions.requestEach(Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION)
        .subscribe(new Observer<Permission>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Permission permission) {
            // Each granted result sets the private flag that matches its permission name; denied
            // results change nothing.
            if (permission.granted) {
              if (TextUtils.equals(permission.name, Manifest.permission.READ_PHONE_STATE)) {
                mReadPermission = true;
              } else if (TextUtils.equals(permission.name, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                mWritePermission = true;
              } else if (TextUtils.equals(permission.name, Manifest.permission.ACCESS_FINE_LOCATION)) {
                mLocationPermission = true;
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            runnable.run();
          }

          @Override
          public void onComplete() {
            runnable.run();
          }
        });
  }

  private boolean mReadPermission;
  private boolean mWritePermission;
  private boolean mLocationPermission;

}
