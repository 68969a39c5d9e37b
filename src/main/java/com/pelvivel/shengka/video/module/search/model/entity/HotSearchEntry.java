/*
 * Holds one element of the list returned by requestseeMoreSourceList, as plain fields with a
 * getter and setter each and no logic. Counts such as fansNums, watchTimes and pushNumbs are kept
 * as String. attentionFlag and watchMode are String here too, while PopularRankEntity declares the
 * same names as int, so code that copies values between these entity types has to convert them.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

public class HotSearchEntry {
    /**
     * 来源id
     */
    private String sourceId;
    /**
     * 来源编号
     */
    private String sourceNo;

    /**
     * Kept as received; nothing checks that it is a well-formed URL.
     */
    private String sourceCoverUrl;

    private String sourceIconUrl;

    private String sourceUrl;
    /**
     * 描述
     */
    private String sourceDesc;
    /**
     * 标题
     */
    private String sourceName;

    /**
     * banner图片
     */
    private String sourceBanner;

    /**
     * Text, not a number: callers doing arithmetic must parse it, and a null or non-numeric value
     * makes Integer.parseInt throw.
     */
    private String pushNumbs;
    /**
     * 粉丝数
     */
    private String fansNums;
    /**
     * 看过的人数
     */
    private String watchTimes;

    /**
     * String here but int in PopularRankEntity and SearchResponseEntity, so the same value has
     * different types across the search entities.
     */
    private String watchMode;
    /**
     * 排序值
     */
    private int seq;
    /**
     * 来源类型
     */
    private int sourceType;

    private String createBy;

    private String avatarUrl;
    /**
     * 头像编号
     */
    private int avatarId;

    /**
     * Held as a String, so no date parsing or time zone handling happens in this class.
     */
    private String updateTime;

    /**
     * An int that is never set reads as 0, so 0 cannot be told apart from a missing value. The
     * same holds for seq, sourceType and avatarId.
     */
    private int topicTag;
    /**
     * 关注状态
     */
    private String attentionFlag;

    /**
     * Setters store the reference as given, without null checks or trimming, and getters return it
     * unchanged.
     */
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceNo(String sourceNo) {
        this.sourceNo = sourceNo;
    }
    public String getSourceNo() {
        return sourceNo;
    }

    public void setSourceCoverUrl(String sourceCoverUrl) {
        this.sourceCoverUrl = sourceCoverUrl;
    }
    public String getSourceCoverUrl() {
        return sourceCoverUrl;
    }

    public void setSourceIconUrl(String sourceIconUrl) {
        this.sourceIconUrl = sourceIconUrl;
    }
    public String getSourceIconUrl() {
        return sourceIconUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }
    public String getSourceDesc() {
        return sourceDesc;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
    public String getSourceName() {
        return sourceName;
    }

    public void setSourceBanner(String sourceBanner) {
        this.sourceBanner = sourceBanner;
    }
    public String getSourceBanner() {
        return sourceBanner;
    }

    public void setPushNumbs(String pushNumbs) {
        this.pushNumbs = pushNumbs;
    }
    public String getPushNumbs() {
        return pushNumbs;
    }

    public void setFansNums(String fansNums) {
        this.fansNums = fansNums;
    }
    public String getFansNums() {
        return fansNums;
    }

    public void setWatchTimes(String watchTimes) {
        this.watchTimes = watchTimes;
    }
    public String getWatchTimes() {
        return watchTimes;
    }

    public void setWatchMode(String watchMode) {
        this.watchMode = watchMode;
    }
    public String getWatchMode() {
        return watchMode;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
    public int getSeq() {
        return seq;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
    public int getSourceType() {
        return sourceType;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }
    public String getCreateBy() {
        return createBy;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    public String getUpdateTime() {
        return updateTime;
    }

    public void setTopicTag(int topicTag) {
        this.topicTag = topicTag;
    }
    public int getTopicTag() {
        return topicTag;
    }

    public void setAttentionFlag(String attentionFlag) {
        this.attentionFlag = attentionFlag;
    }
    public String getAttentionFlag() {
        return attentionFlag;
    }

    /**
     * avatarId's accessors come after the others but behave the same, a direct field read and
     * write.
     */
    public int getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }
}
