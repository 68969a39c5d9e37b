package com.pelvivel.shengka.video.module.channel.model.bean;

/**
 * A #topic attached to a video.
 */
public class TopicInfoBean {
    private long id;
    private String topicName;

    public long getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }
}
