/*
 * Stand-in for RongCloud IMKit (io.rong.imkit): the user info cache. A miss asks the
 * RongIM.UserInfoProvider; its answer is cached when the provider was set with caching on.
 */
package io.rong.imkit.userInfoCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {

    private static final RongUserInfoManager sInstance = new RongUserInfoManager();

    /**
     * The cache lives only in memory for the life of the process; IMKit's own manager also keeps
     * cached user info in a local database.
     */
    private final Map<String, UserInfo> mCache = new ConcurrentHashMap<>();
    private volatile RongIM.UserInfoProvider mProvider;
    private volatile boolean mCacheProvided;

    private RongUserInfoManager() {
    }

    public static RongUserInfoManager getInstance() {
        return sInstance;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo userInfo = mCache.get(userId);
        RongIM.UserInfoProvider provider = mProvider;
        if (userInfo == null && provider != null) {
            userInfo = provider.getUserInfo(userId);
            if (userInfo != null && mCacheProvided) {
                mCache.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            mCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean cacheProvided) {
        this.mProvider = provider;
        this.mCacheProvided = cacheProvided;
    }
}
