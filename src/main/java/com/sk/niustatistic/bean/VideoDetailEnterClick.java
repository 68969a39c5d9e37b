/*
 * Describes entering a channel from a video detail page: content id and title, the second-level
 * category id and name, the video owner id, and a third-level category id and name. Every field is
 * a private string reached only through its getter and setter, none of which checks or converts
 * the value.
 */
package com.sk.niustatistic.bean;

/**
 *  视频详情 进入频道事件
 */

public class VideoDetailEnterClick {

   private String   content_id;//	string	内容ID
    private String  content_title	;//字符串  内容标题
   private String  content_cate_id;//   string 二级栏目id
    private String  content_cate_name;//	string	二级栏目名称
   private String video_owner_user_id;


    /**
     * The third-level category fields sit alongside the second-level pair; setting one level does
     * not fill in the other.
     */
    private String content_sub_cate_id;//三级栏目id
    private String  content_sub_cate_name;//三级栏目名称




    /**
     * Accessors only pass the reference in and out, so a value never set comes back as null.
     */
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

    public String getVideo_owner_user_id() {
        return video_owner_user_id;
    }

    public void setVideo_owner_user_id(String video_owner_user_id) {
        this.video_owner_user_id = video_owner_user_id;
    }


    public String getContent_sub_cate_id() {
        return content_sub_cate_id;
    }

    public void setContent_sub_cate_id(String content_sub_cate_id) {
        this.content_sub_cate_id = content_sub_cate_id;
    }

    public String getContent_sub_cate_name() {
        return content_sub_cate_name;
    }

    public void setContent_sub_cate_name(String content_sub_cate_name) {
        this.content_sub_cate_name = content_sub_cate_name;
    }
}
