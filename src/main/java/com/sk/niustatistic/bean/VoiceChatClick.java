/*
 * Describes a click on a voice comment: content id and title, category id and name, the voice
 * comment id and its author id, plus two time values. All eight fields are private strings with
 * plain getters and setters that do no checking, so callers set only the fields they know and the
 * rest stay null.
 */
package com.sk.niustatistic.bean;

/**
 * 点击方法事件对象
 */

public class VoiceChatClick {

   private String   content_id;//	string	内容ID
   private String  content_title	;//字符串  内容标题
   private String  content_cate_id;//   string 栏目id
   private String  content_cate_name;//	string	栏目名称
   private String   content_voice_chat_id	;//字符串  点评语音ID
   private String voice_chat_user_id;//	string	点评语音用户ID
   /**
    * Both time fields are strings, not numbers, so any unit or formatting comes from the caller
    * and nothing here relates one to the other.
    */
   private String current_voice_total_time;
   private String duration;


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



    public String getContent_voice_chat_id() {
        return content_voice_chat_id;
    }

    public void setContent_voice_chat_id(String content_voice_chat_id) {
        this.content_voice_chat_id = content_voice_chat_id;
    }

    public String getVoice_chat_user_id() {
        return voice_chat_user_id;
    }

    public void setVoice_chat_user_id(String voice_chat_user_id) {
        this.voice_chat_user_id = voice_chat_user_id;
    }

    /**
     * Returns the value as last set, or null if setCurrent_voice_total_time was never called.
     */
    public String getCurrent_voice_total_time() {
        return current_voice_total_time;
    }

    public void setCurrent_voice_total_time(String current_voice_total_time) {
        this.current_voice_total_time = current_voice_total_time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
