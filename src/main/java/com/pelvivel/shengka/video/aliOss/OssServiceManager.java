package com.pelvivel.shengka.video.aliOss;

import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.aliOss.callback.OnOSSUploadFileCallback;
import com.pelvivel.shengka.video.base.http.ApiManage;

/**
 * Uploads local files (voices, videos, covers) to the app's OSS bucket on the current
 * environment's content server.
 */
public class OssServiceManager {
    private static final String BUCKET = "shengka";
    private static volatile OssServiceManager instance;
    private final String endpoint;
    private final OSS oss;

    private OssServiceManager() {
        endpoint = ApiManage.getOtherVideoUrl();
        // An IP endpoint is addressed path-style, and the SDK then sends this as the Host header.
        ClientConfiguration conf = new ClientConfiguration();
        Uri uri = Uri.parse(endpoint);
        conf.setIpWithHeader(uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort());
        oss = new OSSClient(LwVideoApp.getContext(), endpoint,
                new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET"), conf);
    }

    public static OssServiceManager getInstance() {
        if (instance == null) {
            synchronized (OssServiceManager.class) {
                if (instance == null) {
                    instance = new OssServiceManager();
                }
            }
        }
        return instance;
    }

    public void asyncUploadLocalFile(final String objectKey, String localPath, final OnOSSUploadFileCallback callback) {
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey, localPath);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                callback.onProgress(currentSize, totalSize);
            }
        });
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                callback.onSuccess(result, endpoint + BUCKET + "/" + objectKey);
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                if (serviceException != null) {
                    callback.onFailed(serviceException.getErrorCode(), serviceException.getRawMessage());
                } else {
                    callback.onFailed("client", clientException == null ? "" : clientException.getMessage());
                }
            }
        });
    }
}
