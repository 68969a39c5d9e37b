/*
 * Holds one element of the list returned by requestPopularRankInfo, with a plain getter and setter
 * per field. Unlike HotSearchEntry, watchMode and attentionFlag are int here, and the class has no
 * seq, sourceBanner or updateTime field. Counts such as fansNums, watchTimes and pushNumbs stay
 * String.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

public class PopularRankEntity {
    private String avatarUrl;

    private String createBy;

    private String sourceCoverUrl;

    private String sourceIconUrl;
    /**
     * 来源id
     */
    private String sourceId;
    /**
     * 头像编号
     */
    private int avatarId;
    /**
     * 标题
     */
    private String sourceName;
    /**
     * 类型
     */
    private int sourceType;

    private String sourceUrl;

    /**
     * An int here; a value that is never set reads as 0, which looks the same as a real 0.
     */
    private int watchMode;
    /**
     * 看过人数
     */
    private String watchTimes;

    /**
     * Kept as text, so sorting on it as a string puts "9" after "10"; parse it before comparing.
     */
    private String pushNumbs;
    /**
     * 描述
     */
    private String sourceDesc;
    /**
     * 粉丝数
     */
    private String fansNums;

    private String sourceNo;

    /**
     * topicTag and attentionFlag both read as 0 when unset, so code branching on them treats an
     * absent value as 0.
     */
    private int topicTag;

    private int attentionFlag;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getSourceCoverUrl() {
        return sourceCoverUrl;
    }

    public void setSourceCoverUrl(String sourceCoverUrl) {
        this.sourceCoverUrl = sourceCoverUrl;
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

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    /**
     * Returns the raw int with no range check.
     */
    public int getWatchMode() {
        return watchMode;
    }

    public void setWatchMode(int watchMode) {
        this.watchMode = watchMode;
    }

    public String getWatchTimes() {
        return watchTimes;
    }

    public void setWatchTimes(String watchTimes) {
        this.watchTimes = watchTimes;
    }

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

    public int getTopicTag() {
        return topicTag;
    }

    public void setTopicTag(int topicTag) {
        this.topicTag = topicTag;
    }

    /**
     * The int form of the flag; HotSearchEntry stores the same name as a String, so values cannot
     * be assigned across without conversion.
     */
    public int getAttentionFlag() {
        return attentionFlag;
    }

    public void setAttentionFlag(int attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public String getFansNums() {
        return fansNums;
    }

    public void setFansNums(String fansNums) {
        this.fansNums = fansNums;
    }

    public String getSourceNo() {
        return sourceNo;
    }

    public void setSourceNo(String sourceNo) {
        this.sourceNo = sourceNo;
    }

    /**
     * Accessor pair placed last but a plain field read and write like the rest.
     */
    public int getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }
}
