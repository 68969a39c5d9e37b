package com.agile.frame.utils;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.agile.frame.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Cancellable;

/**
 * Ties an Observable to the life of a view.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * When the view (an activity, fragment or dialog fragment, which are all LifecycleOwners) is
     * destroyed, the upstream is disposed and the downstream completes; no item arrives after
     * that. The lifecycle events come before the view's onDestroy, so the view is still usable in
     * the callbacks this triggers. Subscribe on the main thread, where the lifecycle is observed.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(@NonNull IView view) {
        final Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(destroyed(lifecycle));
            }
        };
    }

    private static Observable<Object> destroyed(final Lifecycle lifecycle) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                    return;
                }
                final GenericLifecycleObserver observer = new GenericLifecycleObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            emitter.onNext(event);
                        }
                    }
                };
                lifecycle.addObserver(observer);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        lifecycle.removeObserver(observer);
                    }
                });
            }
        });
    }
}
