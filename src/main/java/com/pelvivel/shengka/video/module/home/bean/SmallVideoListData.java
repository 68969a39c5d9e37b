package com.pelvivel.shengka.video.module.home.bean;

/**
 * Holder of the home feed's item type. The feed itself arrives as SmallVideoResponse.data.
 */
public class SmallVideoListData {

    /**
     * One video of the home feed, filled by name from the getRemoteVideos JSON.
     * likeFlag 1 means the viewer has liked it, 0 not; attendFlag is the follow state of the
     * author as the server reports it.
     */
    public static class VideoCoverInfo {
        private String id;
        /**
         * Cursor of the feed: the next page is asked for after the indexId of the last item.
         */
        private String indexId;
        private String title;
        private String authorId;
        private String nickname;
        private String avatar;
        /**
         * 0 plays the video in the default scale, any other value centre-cropped.
         */
        private int watchMode;
        private String coverImage;
        private String url;
        private String giveThumbsNums;
        private int likeFlag;
        private int attendFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIndexId() {
            return indexId;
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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getWatchMode() {
            return watchMode;
        }

        public void setWatchMode(int watchMode) {
            this.watchMode = watchMode;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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
}
