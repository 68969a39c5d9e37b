package com.pelvivel.shengka.video.base.http;

import com.pelvivel.shengka.video.module.debugtool.utils.AppEnvironment;

import java.util.Locale;

/**
 * @description: 请求头 env / group / platform-id 的取值
 */
public class HeaderConstants {

    /**
     * Android 平台标识
     */
    private static final String PLATFORM_ID = "android";

    /**
     * Keys "env" (the current server environment, e.g. "product"), "group" (no group: "") and
     * "platformId". Any other key gives "", never null, because the values go into headers.
     */
    public static String getHeaderEnvGroupPlatform(String key) {
        if ("env".equals(key)) {
            return AppEnvironment.getServerApiEnvironment().name().toLowerCase(Locale.US);
        } else if ("platformId".equals(key)) {
            return PLATFORM_ID;
        }
        return "";
    }
}
