/*
 * greenDAO entity that caches one user's name and portrait URI under the user's String id, which
 * is the primary key. The full constructor fills all three columns, and the empty one leaves them
 * null for the setters to fill.
 */
package com.pelvivel.shengka.video.module.db.entry;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Desc: 本地缓存的用户信息, keyed by the user id
 */
@Entity
public class UserInfo {
    @Id
    private String id;
    private String name;
    private String portraitUri;

    public UserInfo(String id, String name, String portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public UserInfo() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return this.portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }
}
