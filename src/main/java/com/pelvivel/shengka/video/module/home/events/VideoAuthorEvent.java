/*
 * An event whose constructor stores the given state string in the inherited action field.
 */
package com.pelvivel.shengka.video.module.home.events;

import com.pelvivel.webpage.eventbus.BaseEventBus;

public class VideoAuthorEvent extends BaseEventBus {

    public VideoAuthorEvent(String state) {
        this.action = state;
    }

}
