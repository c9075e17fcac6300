/*
 * Lazily creates a single SharedPreferences wrapper over the private "vcc_sp" file, opened from
 * VccApp's application on the first getInstance call, so VccApp must be initialised before then.
 * Reads fall back to false or "" for unset keys. Writes use apply, which updates memory at once
 * and writes to disk in the background.
 */
package com.elsania.visualchartcontrol;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Link settings ("IS_WIFI_MODE", "MACHINE_IP") in the private "vcc_sp" preferences of the
 * application given to VccApp.init.
 */
public class SPUtils {

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile SPUtils INSTANCE;
    private final SharedPreferences sp;

    private SPUtils() {
        sp = VccApp.getApp().getSharedPreferences("vcc_sp", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (SPUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SPUtils();
                }
            }
        }
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    /**
     * "" when unset.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
