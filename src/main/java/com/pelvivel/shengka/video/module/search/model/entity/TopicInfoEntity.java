/*
 * Describes one topic as a mutable bean whose follow state and topicTag are int codes, while the
 * count, text, image path, id and name are Strings. Each field has one getter and one setter that
 * store and return the value as given. No code range or null is checked, so an unset attentionFlag
 * or topicTag reads as 0, which is neither 1 nor 2.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

public class TopicInfoEntity {
    /**
     * 1已关注 2未关注
     */
    private int attentionFlag;

    /**
     * 更新数
     */
    private String pushNumbs;

    /**
     * 描述
     */
    private String sourceDesc;

    /**
     * 图片路径
     */
    private String sourceIconUrl;

    /**
     * 视频id
     */
    private String sourceId;

    /**
     * 视频名
     */
    private String sourceName;

    /**
     * 1短视频 2专辑
     */
    private int topicTag;

    public int getAttentionFlag() {
        return attentionFlag;
    }

    public void setAttentionFlag(int attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    /**
     * Kept as a String, not a number, so any arithmetic on it needs parsing first.
     */
    public String getPushNumbs() {
        return pushNumbs;
    }

    public void setPushNumbs(String pushNumbs) {
        this.pushNumbs = pushNumbs;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public String getSourceIconUrl() {
        return sourceIconUrl;
    }

    public void setSourceIconUrl(String sourceIconUrl) {
        this.sourceIconUrl = sourceIconUrl;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public int getTopicTag() {
        return topicTag;
    }

    public void setTopicTag(int topicTag) {
        this.topicTag = topicTag;
    }
}
