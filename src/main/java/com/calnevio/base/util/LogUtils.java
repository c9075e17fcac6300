package com.calnevio.base.util;

import android.util.Log;

/**
 * Log output switched by {@link #init(boolean)}, plus an in-memory text log shown by the hidden
 * log viewer.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";
    private static final int LOG_TXT_MAX = 20000;

    /**
     * Text log appended by device code; may be written from several threads.
     */
    public static final StringBuffer LOG_TXT = new StringBuffer();

    private static boolean isLog = true;

    public static void init(boolean log) {
        isLog = log;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (isLog) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isLog) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * Keeps the text log bounded: once it is longer than the limit, only its newer half is kept.
     */
    public static void reset() {
        synchronized (LOG_TXT) {
            if (LOG_TXT.length() > LOG_TXT_MAX) {
                LOG_TXT.delete(0, LOG_TXT.length() - LOG_TXT_MAX / 2);
            }
        }
    }

    /**
     * The first len bytes as upper-case hex pairs separated by spaces.
     */
    public static String comb(byte[] data, int len) {
        StringBuilder sb = new StringBuilder();
        if (data == null) {
            return "";
        }
        for (int i = 0; i < Math.min(len, data.length); i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }
}
