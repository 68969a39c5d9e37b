package com.pelvivel.shengka.video.module.constants;

import com.pelvivel.shengka.video.base.http.ApiManage;

/**
 * The app's H5 pages, served under h5/ by the current environment's content server.
 */
public class H5Constants {

    private static String page(String name) {
        return ApiManage.getOtherVideoUrl() + "h5/" + name;
    }

    /** 投诉 */
    public static String getComplaint() {
        return page("complaint.html");
    }

    /** 任务中心 */
    public static String getHomeTaskCenter() {
        return page("taskCenter.html");
    }

    /** 小助手 */
    public static String getMessageCenter() {
        return page("messageCenter.html");
    }

    /** 我的零钱 */
    public static String getMychange() {
        return page("myChange.html");
    }

    /** 隐私政策 */
    public static String getPrivacyPolicy() {
        return page("privacyPolicy.html");
    }

    /** 视频分享页 */
    public static String getShareUrl() {
        return page("share.html?videoId=");
    }

    /** 用户协议 */
    public static String getUserAgreement() {
        return page("userAgreement.html");
    }
}
