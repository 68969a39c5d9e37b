/* Stand-in for the Umeng share SDK (com.umeng.socialize): keeps the app keys of the share platforms. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<SHARE_MEDIA, String[]> sKeys = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String appSecret) {
        String[] keys = {appId, appSecret};
        sKeys.put(SHARE_MEDIA.WEIXIN, keys);
        sKeys.put(SHARE_MEDIA.WEIXIN_CIRCLE, keys);
        sKeys.put(SHARE_MEDIA.WEIXIN_FAVORITE, keys);
    }

    public static void setQQZone(String appId, String appKey) {
        String[] keys = {appId, appKey};
        sKeys.put(SHARE_MEDIA.QQ, keys);
        sKeys.put(SHARE_MEDIA.QZONE, keys);
    }

    /** True when keys were set for the platform; ShareAction refuses platforms without keys. */
    static boolean isConfigured(SHARE_MEDIA platform) {
        return sKeys.containsKey(platform);
    }
}
