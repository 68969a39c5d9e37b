/* Stand-in for AndroidEventBus (org.simple.eventbus): the thread a subscriber method runs on. */
package org.simple.eventbus;

public enum ThreadMode {
    /** On the Android main thread. */
    MAIN,
    /** On a background thread of the bus. */
    ASYNC,
    /** On the thread that called post. */
    POST
}
