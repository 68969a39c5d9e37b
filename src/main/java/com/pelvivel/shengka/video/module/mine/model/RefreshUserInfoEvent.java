/*
 * Action-only event-bus message; the password presenters post it with "pwdLogin" or "phone" after
 * a successful login.
 */
package com.pelvivel.shengka.video.module.mine.model;

import com.pelvivel.webpage.eventbus.BaseEventBus;

/**
 * 刷新当前用户的个人页
 */

public class RefreshUserInfoEvent extends BaseEventBus{

    public RefreshUserInfoEvent(String action){
        this.action = action;
    }
}
