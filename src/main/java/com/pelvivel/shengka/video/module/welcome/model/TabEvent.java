/*
 * Event-bus message carrying a tab-switch action string in the inherited action field.
 */
package com.pelvivel.shengka.video.module.welcome.model;

import com.pelvivel.webpage.eventbus.BaseEventBus;

/**
 *切换tab
 */
public class TabEvent extends BaseEventBus {
    public TabEvent(String act){
        this.action = act;
    }
}
