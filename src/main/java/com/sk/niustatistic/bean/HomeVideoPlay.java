package com.sk.niustatistic.bean;

import com.google.gson.annotations.Expose;

public class HomeVideoPlay {
    public  String content_id;
    public   String content_title;
    public  String  content_cate_id;
    public  String  content_cate_name;
    public String play_time;
    public   String video_owner_user_id;
    @Expose
    public final  static  String VIDEO_AUTO_PLAY="video_play";//自动播放
    @Expose
    public final  static  String VIDEO_AUTO_REPLAY="video_replay";//自动重播

    @Expose
    public    final  static  String VIDEO_STOP_CLICK="video_stop_click";//暂停
    @Expose
    public final  static  String VIDEO_CONTINUE_PLAY="video_continue_playing";//继续播放
    @Expose
    public final  static  String VIDEO_END_OF_PLAY="video_end_of_play";//播放完成
    @Expose
    public  final  static  String VIDEO_UNFINISHED_CLOSED="video_unfinished_closed";//退出到其他页面

    /**
     * Meant to hold one of the constants above, but any string is accepted.
     */
    public  String play_type;
//    video_play 对应DB ： 自动播放
//    video_replay 对应DB： 自动重播
//    video_stop_click 对应DB： 暂停
//    video_continue_playing  ： 继续播放
//    video_end_of_play 对应DB： 播放完成
//    video_unfinished_closed 对应DB： 退出到其他页面
}
