// Stand-in for OkSocket's reconnection manager: reconnects RECONNECT_DELAY ms after a failed connect or a disconnect with an exception (the library is not served by any registry here).
package com.xuhao.didi.socket.client.sdk.client.connection;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ReconnectionManager {

    private static final long RECONNECT_DELAY = 10000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<Class<? extends Exception>> ignored = new CopyOnWriteArraySet<>();
    private final Runnable reconnect;
    private volatile boolean detached;

    ReconnectionManager(IConnectionManager manager) {
        reconnect = manager::connect;
    }

    /** Exceptions of this class (or a subclass) cause no reconnect. */
    public void addIgnoreException(Class<? extends Exception> exceptionClass) {
        ignored.add(exceptionClass);
    }

    public void removeAll() {
        ignored.clear();
    }

    /** Stops reconnecting for good. */
    public void detach() {
        detached = true;
        cancel();
    }

    void onFailure(Exception e) {
        if (detached || e == null) {
            return;
        }
        for (Class<? extends Exception> c : ignored) {
            if (c.isInstance(e)) {
                return;
            }
        }
        cancel();
        handler.postDelayed(reconnect, RECONNECT_DELAY);
    }

    void cancel() {
        handler.removeCallbacks(reconnect);
    }
}
