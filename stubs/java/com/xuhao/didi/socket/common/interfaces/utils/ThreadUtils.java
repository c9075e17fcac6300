// Stand-in for OkSocket's ThreadUtils: a sleep that lasts its full time even when interrupted (the library is not served by any registry here).
package com.xuhao.didi.socket.common.interfaces.utils;

public class ThreadUtils {

    public static void sleep(long milliseconds) {
        long end = System.currentTimeMillis() + milliseconds;
        boolean interrupted = false;
        long left;
        while ((left = end - System.currentTimeMillis()) > 0) {
            try {
                Thread.sleep(left);
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
