/*
 * Reads the device's Wi-Fi IPv4 address as dotted text and returns a fixed error message instead
 * when the lookup throws.
 */
package com.calnevio.device.http;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class IPUtil {
    public static String getLocalIpAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            int ipAddress = wifiInfo.getIpAddress();

            return int2ip(ipAddress);

        } catch (Exception ex) {
            return " 获取IP出错!请保证是WIFI,或者请重新打开网络!";

        }
    }

    /**
     * Prints the lowest byte first. For example, 0x0101A8C0 gives 192.168.1.1. The mask & 0xFF
     * keeps each part in 0–255 even though >> carries the sign bit.
     */
    public static String int2ip(int ipInt) {

        StringBuilder sb = new StringBuilder();

        sb.append(ipInt & 0xFF).append(".");

        sb.append((ipInt >> 8) & 0xFF).append(".");

        sb.append((ipInt >> 16) & 0xFF).append(".");

        sb.append((ipInt >> 24) & 0xFF);

        return sb.toString();

    }

}
