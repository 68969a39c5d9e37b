/*
 * Typed view of a bridge payload whose data describes what to share.
 */
package com.pelvivel.shengka.video.module.jsbridge.entity;

import com.pelvivel.share.entity.ShareEntity;

public class WebShareEntity {
    public ShareEntity data;
}
