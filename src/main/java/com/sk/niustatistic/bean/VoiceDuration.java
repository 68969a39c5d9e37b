/*
 * Public string fields carry a detail page voice play's duration, video owner, content, category
 * and voice ids.
 */
package com.sk.niustatistic.bean;

/**  详情页面播放声音进行上报的时长
 */

public class VoiceDuration {
    public String duration;

    public String  video_owner_user_id;


    public String content_id;
    public String content_title;
    public   String content_cate_id;
    public String  content_cate_name;
    public  String  voice_chat_user_id;
    public String content_voice_chat_id;
}
