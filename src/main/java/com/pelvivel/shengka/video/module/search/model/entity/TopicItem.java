/*
 * Pairs one TopicInfoEntity with a list of TopicVideoListEntity entries, both set and read through
 * plain accessors.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

import java.util.List;

public class TopicItem {
    private TopicInfoEntity topicInfo;
    private List<TopicVideoListEntity> videoList;

    public TopicInfoEntity getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(TopicInfoEntity topicInfo) {
        this.topicInfo = topicInfo;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<TopicVideoListEntity> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<TopicVideoListEntity> videoList) {
        this.videoList = videoList;
    }

}
