/*
 * Supplies reusable stream transformers: one moves subscription work to the io scheduler and
 * delivery to the main thread, the other ends a stream at its LifecycleOwner's ON_DESTROY. The
 * destroy signal is its own Observable that registers a lifecycle observer on the main thread and
 * removes it when the stream ends.
 */
package com.calnevio.base.net.rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxHelper {

    /**
     * Work on the io scheduler, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Ends the stream when the owner is destroyed; a null owner leaves it unchanged.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleOwner owner) {
        if (owner == null) {
            return upstream -> upstream;
        }
        // takeUntil completes the stream downstream and disposes upstream at the first ON_DESTROY;
        // values emitted before that pass unchanged.
        return upstream -> upstream.takeUntil(destroyed(owner.getLifecycle()));
    }

    private static Observable<Lifecycle.Event> destroyed(Lifecycle lifecycle) {
        return Observable.<Lifecycle.Event>create(emitter -> {
            // Registration runs later on the main thread, so the owner may already be destroyed;
            // an observer added then gets no ON_DESTROY, so the event is emitted at once.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread());
    }
}
