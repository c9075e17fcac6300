/*
 * Static holder for the Application passed to init, plus a Handler that runUi posts work to.
 */
package com.elsania.visualchartcontrol;

import android.app.Application;
import android.os.Handler;

public class VccApp {

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that first
     * loads this class, and runUi runs work on that thread.
     */
    private static final Handler sHandler = new Handler();

    private static Application INSTANCE;

    public static void init(Application app) {
        INSTANCE = app;
    }

    public static void runUi(Runnable runnable) {
        sHandler.post(runnable);
    }

    public static Application getApp() {
        return INSTANCE;
    }

}
