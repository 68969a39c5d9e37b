/*
 * Public string fields describe a home voice comment: video owner, content and category, voice
 * author, play type and voice comment id.
 */
package com.sk.niustatistic.bean;

/**
 * 首页声音点评 事件实体类
 */

public class HomeVoiceCommentEvent {
   public String video_owner_user_id;
   public String   content_id;
   public String   content_title;
   public String   content_cate_id;
   public String   content_cate_name;
   public String   voice_chat_user_id;
   public  String   play_type;
   public String content_voice_chat_id;
}
