/*
 * Builds the request metadata and bodies used by the bridge. getHeaders gathers environment,
 * account, device, channel and version values into one JSON string for the web page, and
 * createRequestBody wraps a parameter map as a JSON HTTP body.
 */
package com.pelvivel.shengka.video.module.jsbridge;

import com.agile.frame.utils.LogUtils;
import com.pelvivel.shengka.video.LwVideoApp;
import com.pelvivel.shengka.video.base.http.HeaderConstants;
import com.pelvivel.shengka.video.module.mine.UserInfoUtils;
import com.pelvivel.shengka.video.module.versionupdate.VersionUtils;
import com.pelvivel.shengka.video.utils.ChannelUtil;
import com.pelvivel.shengka.video.utils.JsonUtils;
import com.pelvivel.shengka.video.utils.PhoneInfoUtils;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ParamUtils {
    public static String getHeaders() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("env", HeaderConstants.getHeaderEnvGroupPlatform("env"));
        jsonObject.addProperty("group", HeaderConstants.getHeaderEnvGroupPlatform("group"));
        jsonObject.addProperty("platform-id", HeaderConstants.getHeaderEnvGroupPlatform("platformId"));
        // source is a fixed string, not read from any setting.
        jsonObject.addProperty("source", "3");
        jsonObject.addProperty("token", UserInfoUtils.getToken());
        // UserId is converted to a string, so for example 42 is sent as "42".
        jsonObject.addProperty("UserId", String.valueOf(UserInfoUtils.getUserId()));
        jsonObject.addProperty("app-id", UserInfoUtils.getAppId());
        jsonObject.addProperty("sign", UserInfoUtils.getSign());
        jsonObject.addProperty("imeiDataGrand", PhoneInfoUtils.getUUID());
        // imeiDataGrand and uuid both carry the same PhoneInfoUtils.getUUID() value.
        jsonObject.addProperty("uuid", PhoneInfoUtils.getUUID());
        jsonObject.addProperty("sn", PhoneInfoUtils.getSN());
        jsonObject.addProperty("android_id", PhoneInfoUtils.getAndroidId(LwVideoApp.getContext()));
        jsonObject.addProperty("channel", ChannelUtil.getChannel());
        jsonObject.addProperty("version", "" + VersionUtils.getVersionName(LwVideoApp.getContext()));
        return jsonObject.toString();
    }

    public static RequestBody createRequestBody(Map<String, Object> requestParams) {
        // A null map logs an error and returns null, so callers must handle a missing body.
        if (requestParams == null) {
            LogUtils.e("requestParams is null");
            return null;
        }
        // The map is serialized with JsonUtils.encode and labelled application/json in UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JsonUtils.encode(requestParams));
        return requestBody;
    }
}
