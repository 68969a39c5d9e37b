package com.pelvivel.shengka.video.aliOss.callback;

import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * The progress and the end of an upload to OSS; ossPath is the uploaded file's address.
 */
public interface OnOSSUploadFileCallback {
    void onProgress(long currentSize, long totalSize);

    void onSuccess(PutObjectResult result, String ossPath);

    void onFailed(String errorCode, String message);
}
