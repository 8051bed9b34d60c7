/*
 * Downloads an object from OSS into the app's external cache directory in resumable chunks and
 * then hands the saved file to the package installer. The caller first calls getFileHead, which
 * returns a FileDate holding the object key as the file name and the object's metadata. The caller
 * passes that FileDate to download, which starts each request at the current local file length and
 * calls itself again until the local file reaches the full content length. The OSS client is built
 * once per instance, from the first config given, and is shared by both requests; update then
 * opens the finished file.
 */
package com.dranefen.android.storage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.alibaba.sdk.android.oss.model.Range;
import com.dranefen.android.ui.home.entity.OssApKVersionConfig;
import com.dranefen.android.utils.FileSizeUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class OssDownloadUtils {


    /**
     * Created lazily by initOss and then reused, so a later config with other credentials or
     * another endpoint has no effect on this instance.
     */
    private OSS mOssClient;

    private Context mContext;


    public OssDownloadUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Expects fileDate from getFileHead, so objectMetadata is set. Each call fetches one range and
     * appends it to the file, and the success callback calls this method again while the file is
     * still short.
     */
    public void download(final FileDate fileDate, final OssApKVersionConfig config, final OssDownloadListener ossDownloadListener) {

        initOss(config);
        final FileStorage fileStorage = new FileStorage();


        // Opened only to read its length as the resume offset. It is closed straight away, before
        // FileStorage writes to it again.
        RandomAccessFile f = fileStorage.getFile(getSaveApkFilePath() + "/" + fileDate.fileName);
        long currentFileSize = 0;
        try {
            currentFileSize = f.length();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                f.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

       // A file that already holds the whole object needs no request, so the listener gets 100 and
       // success at once.
       if(currentFileSize>=fileDate.objectMetadata.getContentLength()){
            //下载结束，直接开始安装
            ossDownloadListener.onProgress(100);
            ossDownloadListener.onDownloadSuccess();
             return;
        }
        GetObjectRequest get = new GetObjectRequest(config.bucketName, config.key);


        Log.d("下载", "当前文件大小：" + currentFileSize);
        // The range is capped at about 1 MB per request: from offset 0 it ends at 1047552, and
        // from 1047553 it ends at 2095105.
        long newRangeEnd = currentFileSize + 1048576 - 1024;

        //如果这轮下载超过了文件大小
        if (newRangeEnd > fileDate.objectMetadata.getContentLength()) {
            // -1 leaves the range open-ended, so the last request reads to the end of the object
            // instead of past it.
            newRangeEnd = -1;
        }


        Log.d("下载", "下载范围：" + currentFileSize + "---" + newRangeEnd);

        get.setRange(new Range(currentFileSize, newRangeEnd));

        mOssClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {

            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream fs = result.getObjectContent();
                byte[] buffer = new byte[1024 * 1024];

                long totalStorage = 0;
                int progress = 0;
                /**
                 * 1KB大小为1024byte
                 1MB大小为1024KB
                 */

                int len = 0;
                try {
                    while ((len = fs.read(buffer)) != -1) {
                        // Only the len bytes actually read are copied, so the unfilled tail of the
                        // 1 MB buffer is never written.
                        byte[] values = new byte[len];
                        for (int i = 0; i < len; i++) {
                            values[i] = buffer[i];
                        }
                        // This value is compared with the whole object length below, so it must be
                        // the local file's total size and not just this chunk.
                        totalStorage = fileStorage.saveFile(getSaveApkFilePath() + "/" + fileDate.fileName,
                                values);


                        // Multiplying before dividing keeps an integer percent, for example 524288
                        // * 100 / 1048576 = 50. The long type keeps the product from overflowing.
                        int newProgress = (int) ((totalStorage * 100) / fileDate.objectMetadata.getContentLength());

                        // The listener hears only whole-percent changes, not every buffer.
                        if (newProgress != progress) {
                            ossDownloadListener.onProgress(newProgress);
                            progress = newProgress;
                        }
                    }
                    Log.d("下载", "本地文件：" + totalStorage + "总文件大小" + fileDate.objectMetadata.getContentLength());

                    if (totalStorage >= fileDate.objectMetadata.getContentLength()) {
                        ossDownloadListener.onDownloadSuccess();
                    } else {
                        // The next call reads the file length again, so it picks up exactly where
                        // this chunk ended.
                        download(fileDate, config, ossDownloadListener);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    // A read error ends the whole download. No further range is requested.
                    ossDownloadListener.onDownloadFailure();
                } finally {
                    try {
                        fs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ossDownloadListener.onDownloadFailure();
            }
        });
    }


    /**
     * Sends a HEAD request for the object. On success it reports the formatted size first and then
     * the FileDate. Unlike download, it allows a null listener.
     */
    public void getFileHead(OssApKVersionConfig config, final OssDownloadListener ossDownloadListener) {

        initOss(config);

        HeadObjectRequest head = new HeadObjectRequest(config.bucketName, config.key);

        mOssClient.asyncHeadObject(head, new OSSCompletedCallback<HeadObjectRequest, HeadObjectResult>() {
            @Override
            public void onSuccess(HeadObjectRequest request, HeadObjectResult result) {

                if (ossDownloadListener != null) {
                    ossDownloadListener.onSize(FileSizeUtil.FormetFileSize(result.getMetadata().getContentLength()));

                    FileDate fileDate = new FileDate();
                    // The object key becomes the local file name, and update looks the file up by
                    // config.key.
                    fileDate.fileName = request.getObjectKey();
                    fileDate.objectMetadata = result.getMetadata();
                    ossDownloadListener.onFileDate(fileDate);
                }

            }

            @Override
            public void onFailure(HeadObjectRequest request, ClientException clientException, ServiceException e) {
                if (ossDownloadListener != null) {
                    ossDownloadListener.onDownloadFailure();
                }
            }
        });


    }


    /**
     * Builds the client only when none exists, using the STS key, secret and token from the
     * config.
     */
    private void initOss(OssApKVersionConfig config) {

        if (mOssClient == null) {
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                    config.accessKeyId, config.accessKeySecret, config.securityToken);

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

            mOssClient = new OSSClient(mContext, config.endpoint, credentialProvider, conf);
        }
    }


    /**
     * Returns the external cache directory and creates it if it is missing. That matters because
     * clearing the cache in settings deletes the directory itself.
     */
    private String getSaveApkFilePath() {

        File savaDir = mContext.getExternalCacheDir();
        if (!savaDir.exists()) {
            savaDir.mkdir();
        }


        return savaDir.getPath();
    }


    /**
     * A null config does nothing. The file name comes from config.key, so it must match the name
     * used during download.
     */
    public void update(OssApKVersionConfig config) {

        if (config != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri =
                        FileProvider.getUriForFile(mContext, "com.dranefen.android.fileprovider", new File(getSaveApkFilePath(), config.key));
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

            } else {
                intent.setDataAndType(Uri.fromFile(new File(getSaveApkFilePath(), config.key)),
                        "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            mContext.startActivity(intent);

        }


    }


}
