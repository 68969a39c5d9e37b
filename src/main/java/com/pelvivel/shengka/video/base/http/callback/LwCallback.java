package com.pelvivel.shengka.video.base.http.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description 业务回调
 * Both Retrofit callbacks are final, so subclasses only see onSuccess and onFailure(String). The
 * body is handed over whatever its code, so callers check the code themselves.
 */
public abstract class LwCallback<T> implements Callback<T> {

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        if (response == null) {
            onFailure("LwCallback response model is null");
            return;
        }
        if (response.body() != null) {
            onSuccess(response.body());
        } else {
            // Retrofit leaves the body null for non-2xx replies, so HTTP errors and empty bodies
            // both arrive here.
            onFailure("LwCallback response body is null");
        }
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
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
