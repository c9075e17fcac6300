// Stand-in for OkSocket's AbsLoopThread: runs runInLoopThread() over and over on its own thread until shutdown() or an exception (the library is not served by any registry here).
package com.xuhao.didi.socket.common.interfaces.basic;

public abstract class AbsLoopThread implements Runnable {

    private volatile Thread thread;

    /** Starts a loop thread unless one is running. */
    public synchronized void start() {
        if (thread != null) {
            return;
        }
        thread = new Thread(this, getClass().getSimpleName());
        thread.start();
    }

    @Override
    public final void run() {
        Exception error = null;
        try {
            while (thread == Thread.currentThread()) {
                runInLoopThread();
            }
        } catch (Exception e) {
            error = e;
        } finally {
            synchronized (this) {
                if (thread == Thread.currentThread()) {
                    thread = null;
                }
            }
            loopFinish(error);
        }
    }

    protected abstract void runInLoopThread() throws Exception;

    /** Called on the loop thread when it ends; e is null after shutdown(). */
    protected abstract void loopFinish(Exception e);

    /** Ends the loop after the current pass. */
    public synchronized void shutdown() {
        Thread t = thread;
        thread = null;
        if (t != null) {
            t.interrupt();
        }
    }
}
