/*
 * An event type with no members of its own; all of its state comes from BaseEventBus.
 */
package com.pelvivel.shengka.video.module.home.events;

import com.pelvivel.webpage.eventbus.BaseEventBus;

public class MainEventBus extends BaseEventBus {
}
