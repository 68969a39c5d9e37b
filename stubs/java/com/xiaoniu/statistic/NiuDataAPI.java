/*
 * Stand-in for the Xiaoniu statistics SDK (com.xiaoniu.statistic): every tracking call POSTs one
 * JSON event to <serverUrl>/niudata/events on a background thread (fire and forget; failures are
 * logged). Nothing is sent before init.
 */
package com.xiaoniu.statistic;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class NiuDataAPI {

    public static final String EVENTS_PATH = "niudata/events";

    private static final String TAG = "NiuDataAPI";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static volatile Configuration sConfiguration;
    private static volatile HttpUrl sEventsUrl;
    private static OkHttpClient sClient;
    private static volatile String sUserId;
    private static volatile String sPhone;
    private static volatile String sImei;

    private NiuDataAPI() {
    }

    public static synchronized void init(Context context, Configuration configuration) {
        String serverUrl = configuration.serverUrl;
        HttpUrl base = serverUrl == null ? null : HttpUrl.parse(serverUrl.endsWith("/") ? serverUrl : serverUrl + "/");
        if (base == null) {
            Log.e(TAG, "init: no valid server url: " + serverUrl);
            return;
        }
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        sConfiguration = configuration;
        sEventsUrl = base.resolve(EVENTS_PATH);
    }

    public static void trackClick(String eventCode, String eventName) {
        send("click", eventCode, eventName, null);
    }

    public static void trackClick(String eventCode, String eventName, JSONObject properties) {
        send("click", eventCode, eventName, properties);
    }

    public static void trackEvent(String eventCode, String eventName, JSONObject properties) {
        send("custom", eventCode, eventName, properties);
    }

    public static void onPageStart(String eventCode, String eventName) {
        send("page_start", eventCode, eventName, null);
    }

    public static void onPageEnd(String eventCode, String eventName, JSONObject properties) {
        send("page_end", eventCode, eventName, properties);
    }

    public static void setUserId(String userId) {
        sUserId = userId;
    }

    /** Records the phone number and reports it as a "phone" event. */
    public static void phone(String phone) {
        sPhone = phone;
        send("phone", "phone", "phone", null);
    }

    /** Reports a "logout" event, then forgets the user id and phone number. */
    public static void logout() {
        send("logout", "logout", "logout", null);
        sUserId = null;
        sPhone = null;
    }

    public static void setIMEI(String imei) {
        sImei = imei;
    }

    private static void send(String type, String eventCode, String eventName, JSONObject properties) {
        Configuration configuration = sConfiguration;
        HttpUrl url = sEventsUrl;
        if (configuration == null || url == null) {
            return;
        }
        final String body;
        try {
            JSONObject event = new JSONObject();
            event.put("type", type);
            event.put("event_code", eventCode);
            event.put("event_name", eventName);
            event.put("properties", properties == null ? new JSONObject() : properties);
            event.put("channel", configuration.channel);
            event.put("user_id", sUserId);
            event.put("phone", sPhone);
            event.put("imei", sImei);
            event.put("debug", configuration.debug);
            event.put("time", System.currentTimeMillis());
            body = event.toString();
        } catch (JSONException e) {
            Log.e(TAG, "cannot build event " + eventCode, e);
            return;
        }
        if (configuration.log) {
            Log.d(TAG, "track " + body);
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "event " + eventCode + " not sent: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    Log.e(TAG, "event " + eventCode + " refused: HTTP " + response.code());
                }
                response.close();
            }
        });
    }
}
