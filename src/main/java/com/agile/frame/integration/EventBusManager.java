package com.agile.frame.integration;

import org.simple.eventbus.EventBus;

/**
 * Entry to the app's event bus. It delegates to the default org.simple EventBus, so events posted
 * here reach subscribers registered with EventBus.getDefault() and the other way round.
 * Registering an object twice adds it once; unregistering an unknown object does nothing.
 */
public final class EventBusManager {
    private static volatile EventBusManager sInstance;

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        if (sInstance == null) {
            synchronized (EventBusManager.class) {
                if (sInstance == null) {
                    sInstance = new EventBusManager();
                }
            }
        }
        return sInstance;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
