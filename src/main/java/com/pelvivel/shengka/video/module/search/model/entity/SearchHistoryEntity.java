/*
 * A greenDAO entity that stores one past search: the query text and the time it was run.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史
 */
@Entity
public class SearchHistoryEntity {
    /**
     * A null id lets greenDAO assign the next auto-increment key on insert; the boxed Long is what
     * allows null.
     */
    @Id(autoincrement = true)
    private Long id;
    private String content;
    /**
     * 搜索时间 (ms)
     */
    private long time;

    /**
     * greenDAO builds loaded rows through this all-field constructor, and the empty one serves new
     * entries filled by the setters.
     */
    public SearchHistoryEntity(Long id, String content, long time) {
        this.id = id;
        this.content = content;
        this.time = time;
    }

    public SearchHistoryEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
