// Stand-in for Umeng's MobclickAgent: page analytics; there is no analytics service here, so nothing is collected or sent (the SDK is not served by any registry here).
package com.umeng.analytics;

public class MobclickAgent {

    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode {
        AUTO
    }
}
