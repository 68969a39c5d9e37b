/*
 * Async outcome: onSuccess with a result, or onFail with an int error code.
 */
package com.pelvivel.shengka.video.module.im;

public interface ResultCallback<Result> {
    void onSuccess(Result result);

    void onFail(int errorCode);
}
