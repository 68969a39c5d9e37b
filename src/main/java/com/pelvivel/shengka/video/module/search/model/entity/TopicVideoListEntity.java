package com.pelvivel.shengka.video.module.search.model.entity;

/**
 * One video of a topic's video list.
 */
public class TopicVideoListEntity {
    private String sourceId;
    private String sourceCoverUrl;

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceCoverUrl() {
        return sourceCoverUrl;
    }
}
