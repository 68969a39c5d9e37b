/*
 * Public fields carry a home comment click's video owner, content id, title and category.
 */
package com.sk.niustatistic.bean;

/**
 * 首页点击 点评论 开始对视频添加评论
 */

public class HomeClickCommonData {
    public  String video_owner_user_id;
    public  String  content_id;
    public   String  content_title;
    public   String  content_cate_id;
    public  String  content_cate_name;
}
