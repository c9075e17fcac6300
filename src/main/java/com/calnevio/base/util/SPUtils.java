/*
 * Wraps SharedPreferences files behind cached SPUtils objects, one per file name: getInstance
 * opens the shared file, and getInstanceWithUser opens a file named after the user id stored in
 * that shared file. The per-user name is rebuilt from the stored id on each call, so setUserId has
 * to run first. Writes use apply: the in-memory value changes at once and the disk write follows
 * in the background.
 */
package com.calnevio.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences access: one shared file, and one file per logged-in user.
 */
public class SPUtils {

    private static final String SP_NAME = "sp_base";
    private static final String KEY_USER_ID = "sp_user_id";
    /**
     * Filled only through get, which is reached only from the two synchronized static methods, so
     * this HashMap is touched only while the class lock is held.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        return get(SP_NAME);
    }

    /**
     * The file of the user last passed to {@link #setUserId(String)}.
     */
    public static synchronized SPUtils getInstanceWithUser() {
        // With no id stored, getString returns "", so the name is "sp_base_" and every such call
        // shares that one file.
        return get(SP_NAME + "_" + getInstance().getString(KEY_USER_ID));
    }

    public static void setUserId(String userId) {
        getInstance().put(KEY_USER_ID, userId);
    }

    private static SPUtils get(String name) {
        SPUtils spUtils = INSTANCES.get(name);
        if (spUtils == null) {
            spUtils = new SPUtils(name);
            INSTANCES.put(name, spUtils);
        }
        return spUtils;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        Set<String> set = sp.getStringSet(key, defValue);
        // A copy is returned, so callers never change the set that SharedPreferences handed back.
        return set == null ? null : new HashSet<>(set);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }
}
