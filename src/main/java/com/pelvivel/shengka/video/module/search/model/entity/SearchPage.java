package com.pelvivel.shengka.video.module.search.model.entity;

import java.util.List;

/**
 * One module of the search home page (hot searches, popularity rank, today's hottest videos,
 * find wonderful), told apart by its module code.
 */
public class SearchPage {
    private int id;
    /**
     * hot_search, popular_rank, hotest_video or find_wonder.
     */
    private String moduleCode;
    /**
     * Time of the module's last update, in milliseconds.
     */
    private long updateTime;
    private List<SourceListBean> sourceList;

    public int getId() {
        return id;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public List<SourceListBean> getSourceList() {
        return sourceList;
    }
}
