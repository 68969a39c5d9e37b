/*
 * Holds one content source entry as a plain mutable bean. Each field is read and written only
 * through its own getter and setter, with no checks or conversion. Unset String fields stay null
 * and unset numeric fields stay 0, so readers must handle both.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

public class SourceListBean {
    /**
     * 更新人气
     */
    private String pushNumbs;

    /**
     * Plain int with no range check; it reads as 0 when never set.
     */
    private int seq;

    /**
     * 图片路径
     */
    private String sourceCoverUrl;

    /**
     * 描述
     */
    private String sourceDesc;

    /**
     * id
     */
    private String sourceId;

    /**
     * 名称
     */
    private String sourceName;

    /**
     * 类型
     */
    private int sourceType;
    /**
     * Has the same name and int type as topicTag in TopicInfoEntity, but this class gives its
     * values no meanings.
     */
    private int topicTag;
    private String sourceIconUrl;
    /**
     * Held as a long, so values past the int range are kept without overflow.
     */
    private long updateTime;
    private String sourceBanner;
    /**
     * These two fields keep snake_case names, and their accessors follow them
     * (getContent_sub_cate_id, getContent_sub_cate_name), so renaming a field means renaming its
     * accessors too.
     */
    private String content_sub_cate_id;
    private String content_sub_cate_name;
    /**
     * Stored as an int, unlike the String URL fields, and defaults to 0.
     */
    private int avatarId;

    /**
     * Setters accept null, and getters return exactly the stored value.
     */
    public String getPushNumbs() {
        return pushNumbs;
    }

    public void setPushNumbs(String pushNumbs) {
        this.pushNumbs = pushNumbs;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getSourceCoverUrl() {
        return sourceCoverUrl;
    }

    public void setSourceCoverUrl(String sourceCoverUrl) {
        this.sourceCoverUrl = sourceCoverUrl;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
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

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getTopicTag() {
        return topicTag;
    }

    public void setTopicTag(int topicTag) {
        this.topicTag = topicTag;
    }

    public String getSourceIconUrl() {
        return sourceIconUrl;
    }

    public void setSourceIconUrl(String sourceIconUrl) {
        this.sourceIconUrl = sourceIconUrl;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSourceBanner() {
        return sourceBanner;
    }

    public void setSourceBanner(String sourceBanner) {
        this.sourceBanner = sourceBanner;
    }

    public String getContent_sub_cate_id() {
        return content_sub_cate_id;
    }

    public void setContent_sub_cate_id(String content_sub_cate_id) {
        this.content_sub_cate_id = content_sub_cate_id;
    }

    public String getContent_sub_cate_name() {
        return content_sub_cate_name;
    }

    public void setContent_sub_cate_name(String content_sub_cate_name) {
        this.content_sub_cate_name = content_sub_cate_name;
    }

    public int getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }
}
