/*
 * Rejects rapid repeat taps: isFastClick returns true when called within 450 ms of its previous
 * call, and every call, rejected or not, resets the shared timestamp.
 */
package com.elsania.visualchartcontrol;

public class ButtonUtils {


    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 450;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = true;
        if (time - lastClickTime > MIN_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = time;
        return flag;
    }
}
