/*
 * Intercepts each OkHttp call and reads the Domain-Name header set on Retrofit service methods.
 * For each known value, it asks OkHttpWrapper to switch its base URL and rebuilds the request with
 * extra headers. Most domains get the shared device, user and app headers from createRequest,
 * while "im" instead gets a nonce, a timestamp and a SHA signature. A disconnected device then
 * fails the call with an IOException before anything is sent. Otherwise debugRequest logs the URL,
 * the request header names and the full body, and the response is returned as received.
 */
package com.pelvivel.shengka.video.base.http.interceptor;

import android.text.TextUtils;

import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.base.http.ApiManage;
import com.pelvivel.shengka.video.base.http.HeaderConstants;
import com.pelvivel.shengka.video.base.http.OkHttpWrapper;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.versionupdate.VersionUtils;
import com.pelvivel.shengka.video.utils.ChannelUtil;
import com.pelvivel.shengka.video.utils.LogUtils;
import com.pelvivel.shengka.video.utils.NetworkUtil;
import com.pelvivel.shengka.video.utils.PhoneInfoUtils;
import com.pelvivel.shengka.video.utils.Sha1Util;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.SecureRandom;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * @description: LwVideo业务请求拦截器
 */

public class LwRequestInterceptor implements Interceptor {

    private static final String TAG = LwRequestInterceptor.class.getSimpleName();
    private final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Nonce source for the im signature. nextInt can be negative, so a nonce such as "-52" is
     * possible.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Headers headers = request.headers();
        // A request with no Domain-Name header, or with an unlisted value, falls through and is
        // sent with only its own headers.
        if (headers != null) {
            final String domainName = headers.get("Domain-Name");
            LogUtils.d(TAG, "RequestInterceptor Domain-Name:" + domainName);
            if (!TextUtils.isEmpty(domainName)) {
                switch (domainName) {
                    case "user":
                        OkHttpWrapper.getInstance().updateBaseUrl(ApiManage.getUserUrl());
                        // The builder comes from the original request, so the Domain-Name header
                        // stays on the request next to the added headers.
                        request = createRequest(chain.request().newBuilder());
                        break;

                    case "other_video":
                        OkHttpWrapper.getInstance().updateBaseUrl(ApiManage.getOtherVideoUrl());
                        request = createRequest(chain.request().newBuilder());
                        break;

                    case "user_gold":
                        OkHttpWrapper.getInstance().updateBaseUrl(ApiManage.getGoldAccountUrl());
                        request = createRequest(chain.request().newBuilder());
                        break;
                    case "user_config":
                        OkHttpWrapper.getInstance().updateBaseUrl(ApiManage.getUserOperation());
                        request = createRequest(chain.request().newBuilder());
                        break;
                    case "treasure":
                        OkHttpWrapper.getInstance().updateBaseUrl(ApiManage.getTreasure());
                        request = createRequest(chain.request().newBuilder());
                        break;
                    case "im": {
                        // The same nonce and timestamp strings are sent as headers and also joined
                        // into the signed input, so each pair is generated once per request. The
                        // timestamp is in milliseconds.
                        String nonce = "" + RANDOM.nextInt();  //随机数
                        String timstamp = "" + System.currentTimeMillis();  //时间戳
                        OkHttpWrapper.getInstance().updateBaseUrl(ApiManage.getRongCloudUrl());
                        // Unlike the other domains, this branch skips createRequest, so im calls
                        // carry no token, device, channel or version headers.
                        request = chain.request().newBuilder()
                                .addHeader("App-Key", "YOUR_IM_APP_KEY")
                                .addHeader("Nonce", nonce)
                                .addHeader("Timestamp", timstamp)
                                .addHeader("Signature", Sha1Util.encryptToSHA("YOUR_IM_APP_SECRET" + nonce + timstamp))
                                .build();
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        //网络断开
        if (!NetworkUtil.isNetworkConnected()) {
            // The exception has no message, so whoever handles the failure sees getMessage return
            // null.
            throw new IOException();
        }
        Response response = chain.proceed(request);
        //打印请求响应
        debugRequest(response);
        return response;
    }


    /**
     * 创建请求
     */
    private Request createRequest(Request.Builder builder) {
        // Only a null builder returns null, and every caller here passes
        // chain.request().newBuilder().
        if (builder == null) {
            return null;
        }
        // Header values are fetched anew on every call and are not cached here. addHeader appends
        // rather than replaces, so a same-named header already on the request is kept as well.
        builder.addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("env", "")
                .addHeader("group", "")
                .addHeader("platform-id", HeaderConstants.getHeaderEnvGroupPlatform("platformId"))
                .addHeader("source", "3")
                .addHeader("token", UserInfoUtils.getToken())
                .addHeader("UserId", String.valueOf(UserInfoUtils.getUserId()))
                .addHeader("app-id", UserInfoUtils.getAppId())
                .addHeader("sign", UserInfoUtils.getSign())

                .addHeader("imeiDataGrand", PhoneInfoUtils.getUUID())
                .addHeader("imei", PhoneInfoUtils.getUUID())
                .addHeader("uuid", PhoneInfoUtils.getUUID())
                .addHeader("sn", PhoneInfoUtils.getSN())
                .addHeader("android_id", PhoneInfoUtils.getAndroidId(LwVideoApp.getContext()))
                .addHeader("channel", ChannelUtil.getChannel())
                .addHeader("version", VersionUtils.getVersionName(LwVideoApp.getContext()));
        return builder.build();
    }


    /**
     * 打印网络请求日志
     */
    private void debugRequest(Response response) {
        try {
            if (null != response) {
                Headers headers = response.request().headers();
                // 只打印请求头名称, 不打印 token、sign 等敏感值
                LogUtils.d(TAG, "RequestInterceptor 请求 url->>>" + response.request().url().toString() +
                        "\n返回 headers->>>" + headers.names().toString());

                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // Asking for Long.MAX_VALUE bytes makes the source buffer the whole body. Reading
                // a clone of that buffer leaves the original unread, so the caller can still
                // consume the response.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                LogUtils.d(TAG, "-------------------response body---------------------");
                String result = buffer.clone().readString(UTF8);
                LogUtils.d(TAG, "RequestInterceptor result:" + result);
            }
        } catch (JsonSyntaxException | IOException e) {
            e.printStackTrace();
        }
    }

}
