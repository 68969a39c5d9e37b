package com.pelvivel.shengka.video.base.http;

/**
 * @description: 创建Retrofit接口实例
 */
public class ApiCreator {

    /**
     * The service shares OkHttpWrapper's client, so its calls go through LwRequestInterceptor.
     */
    public static <T> T createApi(Class<T> cls) {
        return OkHttpWrapper.getInstance().getRetrofit().create(cls);
    }
}
