/*
 * One selectable topic with its id, logo and name.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.entity;

public class PublishVideoWellEntity {
    public long topicId;// 话题id
    public String topicLogo; // 话题标识
    public String topicName;  // 话题名称
}
