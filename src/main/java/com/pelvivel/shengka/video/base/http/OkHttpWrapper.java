package com.pelvivel.shengka.video.base.http;

import com.pelvivel.shengka.video.base.http.interceptor.LwRequestInterceptor;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @description: OkHttp + Retrofit 单例
 * One OkHttpClient for all LwRequest and RongCloud calls. LwRequestInterceptor is added before
 * RetrofitUrlManager's interceptor: it reads the Domain-Name header (which RetrofitUrlManager
 * removes) to add the common headers, and RetrofitUrlManager then points the request at the
 * domain registered in LwVideoApp.initRetrofitUrl.
 */
public class OkHttpWrapper {

    private static final int TIMEOUT_SECONDS = 30;

    private static volatile OkHttpWrapper instance;

    private final OkHttpClient okHttpClient;
    private String baseUrl;
    private Retrofit retrofit;

    private OkHttpWrapper() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new LwRequestInterceptor());
        okHttpClient = RetrofitUrlManager.getInstance().with(builder).build();
        baseUrl = ApiManage.getUserUrl();
        retrofit = createRetrofit(baseUrl);
    }

    public static OkHttpWrapper getInstance() {
        if (instance == null) {
            synchronized (OkHttpWrapper.class) {
                if (instance == null) {
                    instance = new OkHttpWrapper();
                }
            }
        }
        return instance;
    }

    public synchronized Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Later getRetrofit calls build services on the new base URL. Services created before keep
     * theirs; a request already built keeps its URL.
     */
    public synchronized void updateBaseUrl(String url) {
        if (url == null || url.equals(baseUrl)) {
            return;
        }
        baseUrl = url;
        retrofit = createRetrofit(url);
    }

    private Retrofit createRetrofit(String url) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
