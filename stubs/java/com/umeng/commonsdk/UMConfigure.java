// Stand-in for Umeng's UMConfigure: analytics set-up; there is no analytics service here, so nothing is collected or sent (the SDK is not served by any registry here).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
