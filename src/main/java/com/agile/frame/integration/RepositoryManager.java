package com.agile.frame.integration;

import com.google.gson.Gson;
import com.pelvivel.shengka.video.base.http.ApiManage;
import com.pelvivel.shengka.video.base.http.interceptor.LwRequestInterceptor;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit of the framework on first use and caches one implementation per service
 * interface.
 * <p>
 * Every request first passes LwRequestInterceptor (common headers, the im signature), then
 * RetrofitUrlManager, which replaces the base URL with the one registered for the request's
 * Domain-Name header. ApiManage.getOtherVideoUrl() is only the fallback for a request without that
 * header. Only its scheme, host and port are used: RetrofitUrlManager puts the domain's own path in
 * front of the request path, so a path in the Retrofit base URL would appear twice.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Gson mGson;
    private Retrofit mRetrofit;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new HashMap<>();

    public RepositoryManager(Gson gson) {
        this.mGson = gson;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object retrofitService = mRetrofitServiceCache.get(service);
        if (retrofitService == null) {
            retrofitService = getRetrofit().create(service);
            mRetrofitServiceCache.put(service, retrofitService);
        }
        return service.cast(retrofitService);
    }

    /**
     * Built lazily, so the server environment chosen at start-up is settled before the base URL is
     * read.
     */
    private Retrofit getRetrofit() {
        if (mRetrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new LwRequestInterceptor());
            // Added after LwRequestInterceptor, so the URL is rewritten on the request it built.
            OkHttpClient client = RetrofitUrlManager.getInstance().with(builder).build();
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(HttpUrl.get(ApiManage.getOtherVideoUrl()).resolve("/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
