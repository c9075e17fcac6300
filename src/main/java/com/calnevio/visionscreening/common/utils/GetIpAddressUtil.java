package com.calnevio.visionscreening.common.utils;

import java.util.regex.Pattern;

public class GetIpAddressUtil {

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /**
     * Whether the text is a dotted IPv4 address such as 192.168.1.20.
     */
    public static boolean orIp(String ip) {
        return ip != null && IPV4.matcher(ip).matches();
    }
}
