/*
 * Holds one element of the list returned by requestSearchByLabel, as fields with a direct getter
 * and setter each. sourceNo, sourceDesc, sourceBanner, pushNumbs, fansNums, seq, updateTime and
 * topicTag are typed Object, so callers must check the runtime type before casting. watchMode and
 * attentionFlag are int, and giveThumbsNums and watchTimes are String.
 */
package com.pelvivel.shengka.video.module.search.model.entity;

public class SearchResponseEntity {
    private String sourceId;

    /**
     * Object rather than String: getSourceNo returns it untyped, so a cast to String throws
     * ClassCastException if it holds another type.
     */
    private Object sourceNo;

    private String sourceCoverUrl;

    private String sourceIconUrl;

    private String sourceUrl;

    private Object sourceDesc;
    /**
     * 名称
     */
    private String sourceName;
    /**
     * banner地址
     */
    private Object sourceBanner;

    private Object pushNumbs;

    private Object fansNums;
    /**
     * 看过人数
     */
    private String watchTimes;

    /**
     * An int, so an unset value reads as 0 and matches a real 0.
     */
    private int watchMode;

    /**
     * seq is Object here while HotSearchEntry uses int; compare through a type check, for example
     * instanceof Number and then intValue().
     */
    private Object seq;
    /**
     * 来源类型
     */
    private int sourceType;
    /**
     * 创建人
     */
    private String createBy;
    /**
     * 头像地址
     */
    private String avatarUrl;
    /**
     * 头像编号
     */
    private int avatarId;

    /**
     * Untyped like the other Object fields; no date conversion happens in this class.
     */
    private Object updateTime;

    private Object topicTag;

    /**
     * An int flag that reads as 0 when unset; the same field is a String in HotSearchEntry.
     */
    private int attentionFlag;
    //点赞
    private String giveThumbsNums;

    /**
     * Getters return the stored reference directly and setters overwrite it with no null check, so
     * a null set here comes back as null.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public Object getSourceNo() {
        return sourceNo;
    }

    public void setSourceNo(Object sourceNo) {
        this.sourceNo = sourceNo;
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

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public Object getSourceDesc() {
        return sourceDesc;
    }

    public void setSourceDesc(Object sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public Object getSourceBanner() {
        return sourceBanner;
    }

    public void setSourceBanner(Object sourceBanner) {
        this.sourceBanner = sourceBanner;
    }

    /**
     * Returns Object; turning it into a count means checking first whether it is a Number or a
     * String.
     */
    public Object getPushNumbs() {
        return pushNumbs;
    }

    public void setPushNumbs(Object pushNumbs) {
        this.pushNumbs = pushNumbs;
    }

    public Object getFansNums() {
        return fansNums;
    }

    public void setFansNums(Object fansNums) {
        this.fansNums = fansNums;
    }

    public String getWatchTimes() {
        return watchTimes;
    }

    public void setWatchTimes(String watchTimes) {
        this.watchTimes = watchTimes;
    }

    public int getWatchMode() {
        return watchMode;
    }

    public void setWatchMode(int watchMode) {
        this.watchMode = watchMode;
    }

    public Object getSeq() {
        return seq;
    }

    public void setSeq(Object seq) {
        this.seq = seq;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getTopicTag() {
        return topicTag;
    }

    /**
     * Accepts any Object, so the stored type is whatever was last set.
     */
    public void setTopicTag(Object topicTag) {
        this.topicTag = topicTag;
    }

    public int getAttentionFlag() {
        return attentionFlag;
    }

    public void setAttentionFlag(int attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public String getGiveThumbsNums() {
        return giveThumbsNums;
    }

    public void setGiveThumbsNums(String giveThumbsNums) {
        this.giveThumbsNums = giveThumbsNums;
    }

    public int getAvatarId() {
        return avatarId;
    }

    public void setAvatarId(int avatarId) {
        this.avatarId = avatarId;
    }
}
