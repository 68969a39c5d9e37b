/*
 * Turns Retrofit's two-method Callback into a simpler onSuccess(body) and onFailure(message) pair
 * for user-module requests. Both Retrofit entry points are final, so subclasses implement only the
 * two abstract methods, and every outcome is routed to them. If the body is a BaseUserResponse,
 * its code is checked first. One set of codes opens the login screen instead of calling either
 * method.
 */
package com.pelvivel.shengka.video.base.http.callback;

import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.base.http.response.BaseUserResponse;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description 用户模块-业务回调
 */
public abstract class SkUserCallback<T> implements Callback<T> {

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        // A null Response is reported as a failure with a fixed message, so onSuccess never
        // receives a null body from this path.
        if (response == null) {
            onFailure("SkUserCallback response model is null");
            return;
        }
        if (response.body() != null) {
            if (response.body() instanceof BaseUserResponse) {
                final BaseUserResponse model = (BaseUserResponse) response.body();
                // Every other code, listed or not, goes to onSuccess, so callers must check the
                // code themselves. A null code is treated like any other unlisted code.
                switch (model.getCode() == null ? "" : model.getCode()) {

                    // For these login codes, the login screen is opened and neither onSuccess nor
                    // onFailure runs, so the subclass gets no callback for this response.
                    case "100007":
                    case "a100007":
                        UserInfoUtils.goToLoginActivity(LwVideoApp.getContext(), true);
                        break;

                    case "-1":
                    case "50000":
                    case "1000":
                    case "10001":
                    case "10002":
                    case "10004":
                    case "10005":
                    case "10013":
                        onSuccess(response.body());
                        break;

                    default:
                        onSuccess(response.body());
                        break;
                }
            } else {
                // A body that is not a BaseUserResponse goes straight to onSuccess with no code
                // check.
                onSuccess(response.body());
            }
        } else {
            onFailure("SkUserCallback response body is null");
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        // If the Throwable has no message, getMessage passes null straight through, so the
        // subclass receives onFailure(null).
        if (t != null) {
            t.printStackTrace();
            onFailure(t.getMessage());
        } else {
            onFailure("network error");
        }
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(String msg);
}
