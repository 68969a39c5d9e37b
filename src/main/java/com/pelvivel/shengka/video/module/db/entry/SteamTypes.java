/*
 * Holds a list of SteamType entries in one data field, with plain accessors.
 */
package com.pelvivel.shengka.video.module.db.entry;

import java.util.List;

/**
 * Desc: 类型集合实体
 */
public class SteamTypes {
    private List<SteamType> data;

    public List<SteamType> getData() {
        return data;
    }

    public void setData(List<SteamType> data) {
        this.data = data;
    }
}
