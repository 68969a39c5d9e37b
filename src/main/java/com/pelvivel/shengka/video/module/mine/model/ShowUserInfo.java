package com.pelvivel.shengka.video.module.mine.model;

/**
 * A user's profile as the user-info and user-center endpoints return it. attention is seen from
 * the viewer: null = not followed, "0" = followed, "1" = followed by each other. gender: 0 female,
 * 1 male, 2 not shown. The counts are the user's fans, follows, praise received, voices, liked
 * videos and recently watched videos.
 */
public class ShowUserInfo {

    private long userId;
    private String nickName;
    private String userIcon;
    private String skCode;
    private int gender;
    private String attention;
    private long fansNum;
    private long attentionNum;
    private long thumbsNum;
    private long voiceNum;
    private long likeWorksNum;
    private long nearestNum;
    private ExtendVOBean extendVO;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getSkCode() {
        return skCode;
    }

    public int getGender() {
        return gender;
    }

    public String getAttention() {
        return attention;
    }

    public long getFansNum() {
        return fansNum;
    }

    public long getAttentionNum() {
        return attentionNum;
    }

    public long getThumbsNum() {
        return thumbsNum;
    }

    public long getVoiceNum() {
        return voiceNum;
    }

    public long getLikeWorksNum() {
        return likeWorksNum;
    }

    public long getNearestNum() {
        return nearestNum;
    }

    public ExtendVOBean getExtendVO() {
        return extendVO;
    }

    /**
     * The extended profile. birthDay is "y-m-d"; phoneNum and weChat (the WeChat open id) are
     * filled only for the user's own profile.
     */
    public static class ExtendVOBean {
        private String autograph;
        private String school;
        private String city;
        private String birthDay;
        private String phoneNum;
        private String weChat;

        public String getAutograph() {
            return autograph;
        }

        public String getSchool() {
            return school;
        }

        public String getCity() {
            return city;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getWeChat() {
            return weChat;
        }
    }
}
