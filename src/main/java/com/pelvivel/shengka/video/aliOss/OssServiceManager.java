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
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.aliOss.callback.OnOSSUploadFileCallback;
import com.pelvivel.shengka.video.base.http.ApiManage;

/**
 * Uploads local files (voices, videos, covers) to the app's OSS bucket on the current
 * environment's content server, which serves the bucket as its own domain: an object is stored
 * and read at &lt;content server&gt;/&lt;object key&gt;.
 */
public class OssServiceManager {
    private static final String BUCKET = "shengka";
    private static volatile OssServiceManager instance;
    private final String endpoint;
    private final OSS oss;

    private OssServiceManager() {
        endpoint = ApiManage.getOtherVideoUrl();
        ClientConfiguration conf = new ClientConfiguration();
        Uri uri = Uri.parse(endpoint);
        int port = uri.getPort() != -1 ? uri.getPort() : "https".equals(uri.getScheme()) ? 443 : 80;
        if (isIp(uri.getHost())) {
            // For an IP endpoint the SDK sends the Host header given here and the URL
            // "http://ip:port//<key>". In origin form ("PUT //<key>") that doubled slash reads as a
            // host name and servers refuse it, so the request goes to the same server in proxy
            // form, with the whole URL on the request line.
            conf.setIpWithHeader(uri.getHost() + ":" + port);
            conf.setProxyHost(uri.getHost());
            conf.setProxyPort(port);
        }
        oss = new OSSClient(LwVideoApp.getContext(), endpoint,
                new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET"), conf);
    }

    /**
     * The SDK's own test for an IP endpoint.
     */
    private static boolean isIp(String host) {
        try {
            return OSSUtils.isValidateIP(host);
        } catch (Exception e) {
            return false;
        }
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
                callback.onSuccess(result, endpoint + objectKey);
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
