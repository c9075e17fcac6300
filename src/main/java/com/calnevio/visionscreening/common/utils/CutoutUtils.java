/*
 * Detects a display notch on Huawei, Oppo, Vivo and Xiaomi devices and reports the navigation bar
 * height. hasNotch tries the vendor checks in that order, and each returns false unless
 * Build.MANUFACTURER matches, so at most one does real work. The first result is cached in a
 * static field. The Huawei, Vivo and Xiaomi checks reach vendor or hidden classes by reflection
 * and treat any failure as no notch. getNavigationBarHeight depends on the key-based heuristic in
 * checkDeviceHasNavigationBar, and getStatusBarHeight returns 0 for every context.
 */
package com.calnevio.visionscreening.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

public class CutoutUtils {

    /**
     * Null until the first hasNotch call; after that, the same answer is returned whatever Context
     * is passed.
     */
    private static Boolean sAllowDisplayToCutout;

    /**
     * Passed to FtFeature.isFeatureSupport in hasNotchInVivo.
     */
    public static final int VIVO_NOTCH = 0x00000020;   //是否有刘海
    public static final int VIVO_FILLET = 0x00000008;   //是否有圆角


    private static final String TAG = "CutoutUtils";

    //判断是否是刘海屏，结果只计算一次并缓存
    public static boolean hasNotch(Context context) {
        if (sAllowDisplayToCutout == null) {
            if (hasNotchInHuawei(context)) {
                sAllowDisplayToCutout = true;
            } else if (hasNotchInOppo(context)) {
                sAllowDisplayToCutout = true;
            } else if (hasNotchInVivo(context)) {
                sAllowDisplayToCutout = true;
            }else if(hasNotchInXIAOMI(context)) {
                sAllowDisplayToCutout = true;
            }else {
                sAllowDisplayToCutout = false;
            }
        }
        return sAllowDisplayToCutout;
    }

    /**
     * 获取华为"刘海屏"机型："刘海屏"判断.
     */

    public static boolean hasNotchInHuawei(Context context) {
        boolean ret = false;
        if (!Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            return ret;
        }
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is called as a static method, so the receiver passed to invoke is
            // ignored; the result is unboxed to boolean.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e(TAG, "hasNotchInScreen Exception");
        }
        return ret;
    }

    /**
     * 小米刘海屏判断.
     */
    private static boolean hasNotchInXIAOMI(Context context) {
        if (!Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
            return false;
        }
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //参数类型
            Class[] typeArgs = new Class[2];
            typeArgs[0] = String.class;
            typeArgs[1] = int.class;
            Method get = SystemProperties.getMethod("getInt", typeArgs);
            //参数
            Object[] valueArgs = new Object[2];
            valueArgs[0] = "ro.miui.notch";
            valueArgs[1] = 0;
            // SystemProperties.getInt is called with default 0, so a missing property reads as 0
            // and only the value 1 counts as a notch; every exception is swallowed and leaves
            // false.
            int hasNotch = (int) get.invoke(SystemProperties, valueArgs);
            ret = hasNotch == 1;
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * OPPO 刘海屏判断.
     */

    public static boolean hasNotchInOppo(Context context) {
        if (!Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
            return false;
        }
        // Relies only on the vendor system feature flag, so no reflection is needed here.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * VIVO 刘海屏判断.
     */

    public static boolean hasNotchInVivo(Context context) {
        if (!Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            return false;
        }

        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(ftFeature, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "Notch, hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "Notch, hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e(TAG, "Notch, hasNotchAtVivo Exception");
        } finally {
            // Returning from finally discards any throwable still pending, including errors the
            // catches do not cover, so this method always returns ret.
            return ret;
        }
    }













    //判断是否有navigation_bar
    public static boolean checkDeviceHasNavigationBar(Context activity) {

        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation_bar
        boolean haveNavigationBar = false;
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasMenuKey = configuration.hasPermanentMenuKey();

        // Example: a device that reports a back key but no permanent menu key is treated as having
        // no navigation bar.
        if (!hasMenuKey && !hasBackKey) {
            //这个设备有一个导航栏
            haveNavigationBar = true;
        }
        return haveNavigationBar;
    }

    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (checkDeviceHasNavigationBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the framework dimen is absent, which leaves the height
            // at 0.
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }


    public static int getStatusBarHeight(Context context) {

        return 0;

    }


}
