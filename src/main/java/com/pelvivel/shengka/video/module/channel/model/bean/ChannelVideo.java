/*
 * Holds one channel-feed video. Every field is read through a getter, and only the watch count,
 * the like count, the like flag and the follow flag have setters. A row can therefore change those
 * four after a like, a follow or a view, while the rest stays as it arrived.
 */
package com.pelvivel.shengka.video.module.channel.model.bean;

import java.util.List;

/**
 * One video of a channel feed. Counts (giveThumbsNums, watchedTimes, commentNums) arrive as
 * display strings; a count ending in "w" is abbreviated and is not changed locally.
 */
public class ChannelVideo {
    private String id;
    private String authorId;
    private String nickname;
    private String avatar;
    private String title;
    private String coverImage;
    private String url;
    private String duration;
    private String watchedTimes;
    private String giveThumbsNums;
    private String commentNums;
    private String contentCategoryCode;
    private String contentCategoryName;
    /**
     * 0 = the viewer has not liked the video.
     */
    private int likeFlag;
    /**
     * 0 = the viewer does not follow the author.
     */
    private int attentionFlag;
    /**
     * Both lists are returned as stored, so either may be null; nothing here replaces a missing
     * list with an empty one.
     */
    private List<NoticeUserinfoBean> noticeUserinfo;
    private List<TopicInfoBean> topicInfo;

    public String getId() {
        return id;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getUrl() {
        return url;
    }

    public String getDuration() {
        return duration;
    }

    public String getWatchedTimes() {
        return watchedTimes;
    }

    public void setWatchedTimes(String watchedTimes) {
        this.watchedTimes = watchedTimes;
    }

    public String getGiveThumbsNums() {
        return giveThumbsNums;
    }

    /**
     * Counts are strings, so a caller that raises a like count must parse and reformat it itself,
     * e.g. "12" becomes "13"; the class does no arithmetic and no checking.
     */
    public void setGiveThumbsNums(String giveThumbsNums) {
        this.giveThumbsNums = giveThumbsNums;
    }

    public String getCommentNums() {
        return commentNums;
    }

    public String getContentCategoryCode() {
        return contentCategoryCode;
    }

    public String getContentCategoryName() {
        return contentCategoryName;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    /**
     * Only 0 has a stated meaning; the setter accepts any int unchecked.
     */
    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getAttentionFlag() {
        return attentionFlag;
    }

    public void setAttentionFlag(int attentionFlag) {
        this.attentionFlag = attentionFlag;
    }

    public List<NoticeUserinfoBean> getNoticeUserinfo() {
        return noticeUserinfo;
    }

    public List<TopicInfoBean> getTopicInfo() {
        return topicInfo;
    }
}
