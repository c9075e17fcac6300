/*
 * Shows short or long toasts with the context from Utils; every overload resolves its text and
 * goes through show, which drops empty text and moves to the main thread when needed.
 */
package com.calnevio.base.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the main thread, callable from any thread.
 */
public class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(int resId) {
        // The string resource is looked up on the caller's thread, before any posting happens.
        show(Utils.getStringRes(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /**
     * Shows msg, or the default text when msg is empty.
     */
    public static void showShort(String msg, int defaultResId) {
        show(TextUtils.isEmpty(msg) ? Utils.getStringRes(defaultResId) : msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg, String defaultMsg) {
        show(TextUtils.isEmpty(msg) ? defaultMsg : msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getContext(), msg, duration).show();
        } else {
            // Off the main thread the toast is queued on the main looper and appears after this
            // call has returned.
            HANDLER.post(() -> Toast.makeText(Utils.getContext(), msg, duration).show());
        }
    }
}
