/*
 * Describes a play event of the carousel video at the top of a channel: content id and title,
 * category id and name, a play time and a play type, all strings with getters and setters. The
 * public constants name the play actions a caller can pass to setPlay_type.
 */
package com.sk.niustatistic.bean;

/**
 * 频道置顶视频头部轮播视频
 */

public class ChannelTopVideoPlay {
    String content_id;
    String content_title;

   /**
    * play_type is a free string; setPlay_type does not check its argument against these constants.
    */
   public  static final String VIDEO_CONTINUE_PLAYING="video_continue_playing";
   public   static  final String VIDEO_REPLAY="VIDEO_REPLAY";
    public   static  final String VIDEO_END_OF_PLAY="VIDEO_END_OF_PLAY";
    public   static  final String VIDEO_UNFINISHED_CLOSED="video_unfinished_closed";

   public    static  final String VIDEO_STOP_AUTO="video_stop_auto";
    public   static  final String VIDEO_STOP_CLICK="video_stop_click";
    public static  final String VIDEO_PLAY="video_play";

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    /**
     * Kept as text, so the unit and format of the time are up to the caller.
     */
    String play_time;


    String content_cate_id;
    String content_cate_name;

    public String getPlay_type() {
        return play_type;
    }

    public void setPlay_type(String play_type) {
        this.play_type = play_type;
    }

    String play_type;

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getContent_title() {
        return content_title;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }

    public String getContent_cate_id() {
        return content_cate_id;
    }

    public void setContent_cate_id(String content_cate_id) {
        this.content_cate_id = content_cate_id;
    }

    public String getContent_cate_name() {
        return content_cate_name;
    }

    public void setContent_cate_name(String content_cate_name) {
        this.content_cate_name = content_cate_name;
    }
}
