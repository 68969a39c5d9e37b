/* Stand-in for RongCloud IMLib (io.rong.imlib): the name and portrait shown for a user id. */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    private final String mUserId;
    private final String mName;
    private final Uri mPortraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.mUserId = userId;
        this.mName = name;
        this.mPortraitUri = portraitUri;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getName() {
        return mName;
    }

    public Uri getPortraitUri() {
        return mPortraitUri;
    }
}
