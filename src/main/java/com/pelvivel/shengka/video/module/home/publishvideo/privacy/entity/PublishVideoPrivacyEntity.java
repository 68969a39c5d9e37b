/*
 * Holds one privacy choice row: its label, its description and whether it shows as selected.
 */
package com.pelvivel.shengka.video.module.home.publishvideo.privacy.entity;

/**
 * 视频发布隐私选项
 */
public class PublishVideoPrivacyEntity {
    public String title;
    public String msg;
    public boolean isChecked;
}
