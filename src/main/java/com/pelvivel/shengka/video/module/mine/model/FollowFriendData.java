package com.pelvivel.shengka.video.module.mine.model;

/**
 * A user in a follow or fans list. fansState: 1 = followed by each other, 0 = one-way, -1 = not
 * followed. oldFansState is kept on the client only, to restore the state after an unfollow is
 * undone.
 */
public class FollowFriendData {

    private int userId;
    private String userIcon;
    private String nickName;
    private String remark;
    private int fansState;
    private int oldFansState;

    public int getUserId() {
        return userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    public int getFansState() {
        return fansState;
    }

    public void setFansState(int fansState) {
        this.fansState = fansState;
    }

    public int getOldFansState() {
        return oldFansState;
    }

    public void setOldFansState(int oldFansState) {
        this.oldFansState = oldFansState;
    }
}
