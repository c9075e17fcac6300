/*
 * Gives the app one shared object for asking for Android runtime permissions through
 * RxPermissions, and turns the Boolean result into a success or failure callback. init must run
 * with an activity before any request call, because request uses the static RxPermissions that
 * init creates. Each init call replaces that RxPermissions with one bound to the new activity.
 * getInstance always returns the same holder-created object, whichever activity was passed to
 * init.
 */
package com.calnevio.device.ble;

import com.calnevio.base.frame.mvvm.BaseActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

public class PermissionCenter {

    /**
     * Static and shared by every caller of getInstance; it is null until init runs.
     */
    private static RxPermissions mRxPermissions;

    private PermissionCenter() {
    }

    public static void init(BaseActivity context) {
        mRxPermissions = new RxPermissions(context);
    }

    public static PermissionCenter getInstance() {
        return PermissionCenterHolder.INSTANCE;
    }

    /**
     * RxPermissions emits true only when every permission passed in the varargs is granted, so a
     * single denial among several permissions reports onFailed.
     */
    public void request(final RequestResultListener requestResultListener,
                        String... permission) {
        mRxPermissions.request(permission)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // A null listener is accepted; the grant result is then dropped.
                        if (requestResultListener != null) {
                            if (aBoolean){
                                requestResultListener.onSuccessed();
                            }else {
                                requestResultListener.onFailed();
                            }
                        }
                    }
                });
    }

    public interface RequestResultListener{
        public void onSuccessed();

        public void onFailed();
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, when the JVM initialises
     * this nested class.
     */
    private static class PermissionCenterHolder{
        private static PermissionCenter INSTANCE = new PermissionCenter();
    }

}
