/*
 * Plain data holder with a getter and setter for each field. Because the fields are filled by
 * name, renaming one cuts it off from its JSON key. Ids and the like count stay strings, and the
 * two flags stay ints.
 */
package com.pelvivel.shengka.video.module.home.bean;

/**
 * One video as getRemoteVideoDetail returns it in BaseResponse.data, filled by name.
 */
public class VideoDetail {
    private String id;
    private String title;
    private String authorId;
    private String url;
    private String coverImage;
    private String avatar;
    private String nickname;
    /**
     * Kept as text, so any arithmetic on the count has to parse it first.
     */
    private String giveThumbsNums;
    /**
     * Both flags are plain ints with no initialiser, so a response that leaves one out reads as 0.
     */
    private int likeFlag;
    private int attendFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGiveThumbsNums() {
        return giveThumbsNums;
    }

    public void setGiveThumbsNums(String giveThumbsNums) {
        this.giveThumbsNums = giveThumbsNums;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getAttendFlag() {
        return attendFlag;
    }

    public void setAttendFlag(int attendFlag) {
        this.attendFlag = attendFlag;
    }
}
