package com.pelvivel.shengka.video.module.mine.model;

/**
 * Body of the profile update, sent as JSON. Only the fields that were set are sent (null fields
 * are left out), so the server changes just those.
 */
public class UpdateUserInfoParams {

    private String nickName;
    private String skCode;
    private Integer gender;
    private String userIcon;
    private ExtendVOBean extendVO;

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSkCode(String skCode) {
        this.skCode = skCode;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setExtendVO(ExtendVOBean extendVO) {
        this.extendVO = extendVO;
    }

    public static class ExtendVOBean {
        private String birthDay;
        private String city;
        private String autograph;
        private String school;

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }

        public void setSchool(String school) {
            this.school = school;
        }
    }
}
