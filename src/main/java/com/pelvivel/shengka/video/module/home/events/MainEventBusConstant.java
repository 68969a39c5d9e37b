/*
 * Holds the string action names for home-module events as public constants. Each value shown is
 * distinct. The value text can differ from the field name: VIDEO_UNINTEREST holds
 * video_uninterested.
 */
package com.pelvivel.shengka.video.module.home.events;

public class MainEventBusConstant {

    /**
     * 关注了与您互相关注的主播
     */
    public static final String ATTENTION_FRIEND = "attention_friend";

    /**
     * 点开关注的主播首页
     */
    public static final String OPEN_AUTHOR = "open_author";

    /**
     * 关闭夺宝邀请成功弹窗，跳到录像页面
     */
    public static final String CLOSE_TREASURE_GOIN = "close_treasure_goin";

    /**
     * 关闭录像页面
     */
    public static final String CLOSE_RECORD_VIDEO = "close_record_video";

    /**
     * 关闭语音
     */
    public static final String PAUSE_VOICE = "pause_voice";

    /**
     * 删除语音
     */
    public static final String DEL_VOICE = "del_voice";

    /**
     * 在录像
     */
    public static final String RECORD_VIDEO = "record_video";

    /**
     * 不感兴趣
     */
    public static final String VIDEO_UNINTEREST = "video_uninterested";
}
