package com.pelvivel.shengka.video.module.mine.interceptor.action;

import java.util.LinkedList;

/**
 * Runs one pending action once all its valids pass. doCall checks the valids in order: a passing
 * one is dropped, the first failing one runs its doValid and the action stays pending, so a later
 * doCall (e.g. after the login finished) runs it. With no pending action doCall does nothing.
 */
public class SingleCall {

    private static volatile SingleCall sInstance;

    private Action action;
    private final LinkedList<Valid> validQueue = new LinkedList<>();

    private SingleCall() {
    }

    public static SingleCall getInstance() {
        if (sInstance == null) {
            synchronized (SingleCall.class) {
                if (sInstance == null) {
                    sInstance = new SingleCall();
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces any pending action; the valids of the old one are dropped with it.
     */
    public synchronized SingleCall addAction(Action action) {
        this.action = action;
        validQueue.clear();
        return this;
    }

    public synchronized SingleCall addValid(Valid valid) {
        if (valid != null) {
            validQueue.add(valid);
        }
        return this;
    }

    public void doCall() {
        Action toRun;
        synchronized (this) {
            if (action == null) {
                return;
            }
            while (!validQueue.isEmpty()) {
                Valid valid = validQueue.peek();
                if (!valid.check()) {
                    valid.doValid();
                    return;
                }
                validQueue.poll();
            }
            toRun = action;
            action = null;
        }
        toRun.call();
    }
}
