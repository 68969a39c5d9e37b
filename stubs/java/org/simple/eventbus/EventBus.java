/*
 * Stand-in for AndroidEventBus (org.simple.eventbus): a small working bus. Methods annotated
 * @Subscriber with one parameter receive every posted event whose class is assignable to that
 * parameter and whose tag matches, on the thread their ThreadMode names.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {

    public static final String DEFAULT_TAG = "default_tag";

    private static final String TAG = "EventBus";

    private static final EventBus sDefault = new EventBus();

    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();
    private final ExecutorService mAsyncExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "EventBus-async");
        thread.setDaemon(true);
        return thread;
    });
    private Handler mMainHandler;

    public static EventBus getDefault() {
        return sDefault;
    }

    /**
     * Adds every @Subscriber method of the object and of its superclasses. An object that is
     * already registered is not added again.
     */
    public synchronized void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        Class<?> cls = subscriber.getClass();
        while (cls != null && !isPlatformClass(cls.getName())) {
            for (Method method : cls.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1) {
                    continue;
                }
                method.setAccessible(true);
                mSubscriptions.add(new Subscription(subscriber, method, annotation.tag(), annotation.mode()));
            }
            cls = cls.getSuperclass();
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (Subscription subscription : mSubscriptions) {
            if (subscription.subscriber == subscriber) {
                mSubscriptions.remove(subscription);
            }
        }
    }

    /** Delivers the event to the subscribers of the default tag whose parameter type accepts it. */
    public void post(Object event) {
        if (event == null) {
            return;
        }
        // Only subscribers of DEFAULT_TAG are reached: the library also has post(event, tag) for
        // other tags, which this stub lacks, so a method whose @Subscriber names another tag never
        // runs.
        for (Subscription subscription : mSubscriptions) {
            if (DEFAULT_TAG.equals(subscription.tag)
                    && subscription.method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                deliver(subscription, event);
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription subscription : mSubscriptions) {
            if (subscription.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    private void deliver(final Subscription subscription, final Object event) {
        switch (subscription.mode) {
            case MAIN:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    subscription.invoke(event);
                } else {
                    mainHandler().post(() -> subscription.invoke(event));
                }
                break;
            case ASYNC:
                mAsyncExecutor.execute(() -> subscription.invoke(event));
                break;
            default:
                subscription.invoke(event);
                break;
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private static boolean isPlatformClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
        }

        /** A delivery queued before unregister is dropped. */
        void invoke(Object event) {
            if (!mSubscriptions.contains(this)) {
                return;
            }
            try {
                method.invoke(subscriber, event);
            } catch (InvocationTargetException e) {
                Log.e(TAG, "subscriber " + method + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(TAG, "cannot call " + method, e);
            }
        }
    }
}
