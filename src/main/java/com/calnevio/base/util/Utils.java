/*
 * Every resource getter goes through getContext, so all of them throw NullPointerException until
 * init has run.
 */
package com.calnevio.base.util;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Holds the application context (set by BaseApplication) and reads resources through it.
 */
public class Utils {

    private static Context context;

    public static void init(Context ctx) {
        // An Activity or other context is swapped for its application context, so a short-lived
        // screen is not kept in this static field.
        context = ctx instanceof Application ? ctx : ctx.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("Utils.init(Context) has not been called");
        }
        return context;
    }

    public static String getStringRes(int resId) {
        return getContext().getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        // ContextCompat reads drawables and colors in a way that also works on older API levels.
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }
}
