/*
 * Simple holder for a single type string, with a getter and setter.
 */
package com.pelvivel.shengka.video.module.jsbridge.entity;

public class JsBridgeType {
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
