/*
 * Static screening flag that goes stale on its own: getIsScreening is true only after
 * setStatus(true) and within 10 seconds of that call.
 */
package com.calnevio.device.ble;

public class WeiQingStatus {

    private static boolean isScreening = false;

    private static long lastCmdTime = 0;
    private static final int UNIT = 1000;


    public static void setStatus(boolean status) {
        if (status) {
            lastCmdTime = System.currentTimeMillis();
        } else {
            lastCmdTime = 0;
        }
        isScreening = status;

    }

    public static boolean getIsScreening() {

        return isScreening && !bigInterval();

    }

    /**
     * For example, setStatus(true) at t=0 and a check at t=10001 ms gives 10001 > 10000, so this
     * returns true. After setStatus(false), lastCmdTime is 0, so it is always true.
     */
    public static boolean bigInterval() {

        long now = System.currentTimeMillis();
        if (now - lastCmdTime > 10000L) {
            return true;
        }
        return false;

    }

}
