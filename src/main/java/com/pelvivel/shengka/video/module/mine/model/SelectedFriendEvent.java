/*
 * Event-bus message whose payload is the list of chosen FollowFriendData entries; this constructor
 * leaves the action unset.
 */
package com.pelvivel.shengka.video.module.mine.model;

import com.pelvivel.webpage.eventbus.BaseEventBus;

import java.util.ArrayList;

/**
 * 已选择的@好友事件
 */

public class SelectedFriendEvent extends BaseEventBus<ArrayList<FollowFriendData>> {

    public SelectedFriendEvent(ArrayList<FollowFriendData> lists){
        data = lists;
    }
}
