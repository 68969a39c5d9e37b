/*
 * Public string fields describe a voice playback on a home video, with play_type meant to take one
 * of the two constants.
 */
package com.sk.niustatistic.bean;

import com.google.gson.annotations.Expose;

/**
 * 首页视频声音播放
 */

public class HomeVoicePlay {
    /**
     * Gson skips static fields by default, so Expose on these constants does not put them into
     * serialized output.
     */
    @Expose
    public final static   String VOICE_AUTO_PLAY="voice_auto_play";//自动播放
    @Expose
    public final static  String  VOICE_CLICK_PLAY="voice_click_play";//点击播放

    public  String content_id;
    public String  content_title;
    public String   content_cate_id;
    public String   content_cate_name;
    public String  play_type;
//    voice_auto_play 对应DB： 自动播放
//    voice_click_play 对应DB：点击播放
    public String content_voice_chat_id;
    public String voice_chat_user_id;
 public   String video_owner_user_id;


}
