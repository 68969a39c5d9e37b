package com.pelvivel.webpage.eventbus;

/**
 * The base of the app's bus events: an action naming what happened and its data.
 */
public class BaseEventBus<T> {
    public String action;
    public T data;
}
