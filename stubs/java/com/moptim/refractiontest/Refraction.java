// Stand-in for the Moptim refraction SDK's Refraction: the instrument is a device, so its events are whatever a test feeds through device(...); each reaches every open instance's callback on the main thread (the vendor jar is not served by any registry here).
package com.moptim.refractiontest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Refraction {

    private static final List<Refraction> OPEN = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile RefractionCallBack callback;

    public Refraction(Context context) {
        OPEN.add(this);
    }

    public void setCallback(RefractionCallBack callback) {
        this.callback = callback;
    }

    public void release() {
        OPEN.remove(this);
        callback = null;
    }

    /** The instrument's side: delivers one event, e.g. {@code cb -> cb.result(r)}, to every open instance. */
    public static void device(final Event event) {
        for (final Refraction r : OPEN) {
            r.handler.post(() -> {
                RefractionCallBack cb = r.callback;
                if (cb != null) {
                    event.deliver(cb);
                }
            });
        }
    }

    public interface Event {
        void deliver(RefractionCallBack callback);
    }
}
