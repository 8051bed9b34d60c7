/*
 * Uploads a local image file to Alibaba Cloud OSS from an activity. uploadFile checks the path and
 * then calls initOSS. initOSS gets STS credentials through getOssSts: from the MemoryCatch
 * singleton if they are already stored there, otherwise from a network request whose result is
 * then stored. It then builds a new OSSClient into the shared oss field. Only after that does the
 * put request run, and its outcome is reported through UploadPhotoCallBack. The upload reads oss
 * inside the credential callback, so it depends on the client being assigned before the caller's
 * listener is invoked.
 */
package com.dranefen.android.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.zalbenor.net.NetWorkServices;
import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.entity.OssSts;
import com.dranefen.android.base.entity.response.GetOssResponseBody;
import com.dranefen.android.base.parameter.OssParameter;
import com.dranefen.android.storage.MemoryCatch;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public abstract class OSSBaseActivity<T extends BasePresenter> extends BaseActivity<T> {
    private static final String TAG = OSSBaseActivity.class.getName();
    /**
     * Null until the first credentials arrive; every initOSS call that gets credentials replaces
     * it with a newly built client.
     */
    private OSS oss;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化OSS
     */
    protected void initOSS(final GetOssStsListener getOssStsListener) {
        // Wraps the caller's listener so the client exists before the caller's sts runs; errors
        // pass straight through.
        getOssSts(new GetOssStsListener() {
                                 @Override
                                 public void sts(OssSts ossSts) {
                                     OSSStsTokenCredentialProvider credentialProvider =
                                             new OSSStsTokenCredentialProvider(ossSts.accessKeyId,
                                                     ossSts.accessKeySecret, ossSts.securityToken);
                                     ClientConfiguration config = new ClientConfiguration();
                                     // 15 * 1000 = 15000 ms, so connecting and socket reads each
                                     // time out after 15 seconds.
                                     config.setConnectionTimeout(15 * 1000);
                                     config.setSocketTimeout(15 * 1000);
                                     // At most five requests run at once, and a failed request is
                                     // retried up to two more times.
                                     config.setMaxConcurrentRequest(5);
                                     config.setMaxErrorRetry(2);
                                     // The endpoint string passes through NetWorkServices.host
                                     // before the client uses it.
                                     oss = new OSSClient(getApplicationContext(), NetWorkServices.host("https://oss-cn-beijing.aliyuncs.com"), credentialProvider, config);
                                     // Runs after oss is assigned, which the upload in uploadFile
                                     // relies on.
                                     getOssStsListener.sts(ossSts);
                                 }

                                 @Override
                                 public void error() {
                                     getOssStsListener.error();
                                 }
                             }
        );
    }

    /**
     * 获取OSS授权
     */
    private void getOssSts(final GetOssStsListener getOssStsListener) {
        // A null listener means no cache lookup and no network request at all.
        if (getOssStsListener == null) {
            return;
        }
        // Stored credentials are handed over synchronously on the caller's thread, with no network
        // request.
        if (MemoryCatch.getInstance().getOssSts() != null) {
            getOssStsListener.sts(MemoryCatch.getInstance().getOssSts());
            return;
        } else {
            NetWorkServices requestServices = new NetWorkServices(mContext);
            requestServices.setBaseUrl("https://service.example:8085/");
            RequestParameters requestParameters = new RequestParameters(
                    OssParameter.GET_OSS_TOKEN, new Object()
            );
            // The body is parsed from the response twice. A null response or a null parsed body
            // returns without calling either listener method.
            requestServices.sendRequest(requestParameters, new IRequestListener() {
                @Override
                public void onSuccess(Response response) {
                    if (response == null) {
                        return;
                    }
                    if (response.getBody(GetOssResponseBody.class) == null) {
                        return;
                    }
                    GetOssResponseBody body = response.getBody(GetOssResponseBody.class);
                    // Storing before delivering means every later call takes the cached branch
                    // above.
                    MemoryCatch.getInstance().setOssSts(body.data);
                    getOssStsListener.sts(body.data);
                }

                @Override
                public void onError(Response response) {
                    // A failed request leaves the cache unchanged, so the next call tries the
                    // network again.
                    getOssStsListener.error();
                }
            });
        }
    }

    /**
     * Returns without any callback when the path is empty or no file exists there; otherwise
     * exactly one of the callback's methods runs, if the callback is not null.
     */
    public void uploadFile(Bitmap bitmap, final String fileNamePath, final UploadPhotoCallBack uploadPhotoCallBack) {
        if (TextUtils.isEmpty(fileNamePath)) {
            return;
        }
        File file = new File(fileNamePath);
        if (!file.exists()) {
            return;
        }
        // 构造上传请求
        initOSS(new GetOssStsListener() {
            @Override
            public void sts(OssSts sts) {
                // The name is the text after the last "/" and the suffix is the text after the
                // last "."; for "/sdcard/DCIM/a.b.jpg" that gives "a.b.jpg" and "jpg". A name with
                // no dot yields the whole name as the suffix.
                String msg_name = fileNamePath.split("/")[fileNamePath.split("/").length-1];
                String tail = msg_name.split("[.]")[msg_name.split("[.]").length-1];
                Log.d(TAG, "原文件名： " + fileNamePath + "\n待上传图片名" + msg_name + "文件后缀" + tail);
                /*图片上传到阿里的服务器*/
                Date day = new Date(System.currentTimeMillis());
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
                //使用时间加uuid的方式保持文件名永远不会重复 oss服务器上的文件名
                final String newFileName = df.format(day) + UUID.randomUUID().toString().replace("-", "").substring(0, 10) + "." + tail;
                Log.d(TAG, "最终上传文件名称：" + newFileName);
                // The object key adds the "circle/" prefix to the generated name, and the upload
                // reads the file from its local path.
                PutObjectRequest put = new PutObjectRequest("schoolmate-circle-comment", "circle/" + newFileName, fileNamePath);
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                        Log.d(TAG, "上传进度： 已上传" + currentSize + "， 总量" + totalSize);
                    }
                });
                // Asynchronous; onSuccess reports newFileName without the "circle/" prefix used in
                // the object key.
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d("OSS", new Gson().toJson(request));
                        if (uploadPhotoCallBack != null) {
                            uploadPhotoCallBack.onSuccess(newFileName);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        if (uploadPhotoCallBack != null) {
                            uploadPhotoCallBack.onFailure();
                        }
                    }
                });
            }

            @Override
            public void error() {
                // A credential failure is reported to the caller the same way as a failed upload.
                if (uploadPhotoCallBack != null) {
                    uploadPhotoCallBack.onFailure();
                }
            }
        });
    }

    /**
     * Delivers credentials, whether taken from the cache or fetched from the network, or the
     * failure of the request for them.
     */
    private interface GetOssStsListener {
        void sts(OssSts ossSts);

        void error();
    }
}
