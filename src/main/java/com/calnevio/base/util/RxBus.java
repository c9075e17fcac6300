/*
 * Keeps one serialized PublishSubject for the whole process: sendEvent pushes any object into it,
 * and getEvent returns that stream filtered to one class.
 */
package com.calnevio.base.util;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Process-wide event bus; events reach subscribers on the sender's thread.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus get() {
        return INSTANCE;
    }

    public void sendEvent(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> getEvent(Class<T> eventType) {
        // ofType also passes subclasses of eventType; a subscriber sees only events sent after it
        // subscribed.
        return bus.ofType(eventType);
    }
}
