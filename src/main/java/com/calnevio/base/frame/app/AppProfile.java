package com.calnevio.base.frame.app;

/**
 * Build flags read by the app and the HTTP layer.
 */
public class AppProfile {

    /**
     * Log output, and HTTP body logging.
     */
    public static final boolean IS_LOG = true;

    /**
     * Debug output of the URL manager.
     */
    public static final boolean IS_DEBUG = false;
}
