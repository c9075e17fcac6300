package com.calnevio.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("getVersionName : " + e);
            return "";
        }
    }

    /**
     * True if nothing can be attached to the context any more: it is an activity that is
     * finishing or destroyed.
     */
    public static boolean isCantAttache(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
