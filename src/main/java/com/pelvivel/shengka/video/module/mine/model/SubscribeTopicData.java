package com.pelvivel.shengka.video.module.mine.model;

/**
 * A topic the user subscribed to, with its subscriber count and number of videos.
 */
public class SubscribeTopicData {

    private long id;
    private String topicName;
    private String topicLogo;
    private long subscribeTopicNum;
    private long pushCount;

    public long getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicLogo() {
        return topicLogo;
    }

    public long getSubscribeTopicNum() {
        return subscribeTopicNum;
    }

    public long getPushCount() {
        return pushCount;
    }
}
