/*
 * Typed view of a bridge payload whose data is a web page description.
 */
package com.pelvivel.shengka.video.module.jsbridge.entity;

import com.pelvivel.webpage.entity.WebPageEntity;

public class RedEntity {
    public WebPageEntity data;
}
