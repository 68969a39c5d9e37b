package com.pelvivel.shengka.video.base.http.config;

import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;

import retrofit2.Converter;

/**
 * @description: http配置信息
 */

public interface IOkHttpConfig {

    /**
     * @return 返回base URL.
     */
    String getBaseUrl();

    /**
     * @return The interceptors.
     */
    List<Interceptor> getInterceptors();


    /**
     * @return The list of Converter.Factory to use with Retrofit.
     */
    List<Converter.Factory> getConverter();


    /**
     * @return The cache to use.
     */
    Cache getCache();

    /**
     * Used for HTTPS connections together with getHostnameVerifier.
     */
    SSLSocketFactory getSSlSocketFactory();

    HostnameVerifier getHostnameVerifier();
}
