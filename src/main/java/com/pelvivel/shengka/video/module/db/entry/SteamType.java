/*
 * greenDAO entity for one channel type, holding its key, name, group, edit flag and sort order.
 * The two constructors and plain accessors let greenDAO build and read rows. Equality and hashing
 * use the id alone, so one type matches itself across groups and sort positions.
 */
package com.pelvivel.shengka.video.module.db.entry;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Desc: 内容类型 (频道), seeded from assets/streamTypes.json; the JSON keys are the field names.
 */
@Entity
public class SteamType {
    /**
     * A null id lets SQLite assign the key on insert.
     */
    @Id
    private Long id;
    private String name;
    /**
     * 0: 我的频道 (可二选一), 1: 未添加
     */
    private int streamGroup;
    /**
     * 1: 不可编辑 (固定频道)
     */
    private int isEdit;
    private int sort;

    public SteamType(Long id, String name, int streamGroup, int isEdit, int sort) {
        this.id = id;
        this.name = name;
        this.streamGroup = streamGroup;
        this.isEdit = isEdit;
        this.sort = sort;
    }

    public SteamType() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStreamGroup() {
        return this.streamGroup;
    }

    public void setStreamGroup(int streamGroup) {
        this.streamGroup = streamGroup;
    }

    public int getIsEdit() {
        return this.isEdit;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * The same type is the same id, whatever its group and sort.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SteamType)) {
            return false;
        }
        SteamType other = (SteamType) o;
        // Two distinct objects with null ids are never equal; each equals only itself, through the
        // reference check above.
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // Null ids hash to 0, which stays consistent with equals, since equals never pairs two
        // different null-id objects.
        return id != null ? id.hashCode() : 0;
    }
}
