/*
 * A lazily created singleton that owns one Refraction instance and forwards its callbacks to
 * whichever RefractionUICallBack is currently set. init builds the Refraction and registers the
 * forwarder. The inited flag turns true only when initStatus arrives and false again on error or
 * release, and isInited also requires refJar to exist. Events that arrive while no UI callback is
 * set are dropped.
 */
package com.calnevio.visionscreening.common.utils;

import android.content.Context;

import com.moptim.refractiontest.Refraction;
import com.moptim.refractiontest.RefractionCallBack;
import com.moptim.refractiontest.Result;

public class RefJarMgr {
    private Refraction refJar;
    private boolean inited=false;
    private static volatile RefJarMgr INSTANCE;
    private RefractionUICallBack callBack;

    private RefJarMgr() {

    }

    public static RefJarMgr getInstance() {
        // Double-checked locking; INSTANCE is volatile, so a thread that sees it non-null also
        // sees a fully constructed object.
        if (INSTANCE == null) {
            synchronized (RefJarMgr.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RefJarMgr();
                }
            }
        }
        return INSTANCE;
    }

    public boolean isInited() {
        return refJar != null&&inited;
    }

    public void init(Context mContext) {
        if (mContext == null) return;
        // Only a completed initStatus blocks re-init; a second call before that callback arrives
        // builds another Refraction and replaces refJar.
        if (inited) return;
        refJar = new Refraction(mContext);
        refJar.setCallback(new RefractionCallBack() {
            @Override
            public void initStatus(final String s) {
                // Set for any status string, so isInited does not depend on the content of s.
                inited=true;
                if (callBack != null) {
                    callBack.initStatus(s);
                }
            }
            @Override
            public void start() {
                if (callBack != null) {
                    callBack.start();
                }
            }
            @Override
            public void cancel() {
                if (callBack != null) {
                    callBack.cancel();
                }
            }
            @Override
            public void complete() {
                if (callBack != null) {
                    callBack.complete();
                }
            }
            @Override
            public void result(final Result result) {
                if (callBack != null) {
                    callBack.result(result);
                }
            }
            @Override
            public void error(final String s) {
                // An error clears the flag, so a later init call creates a fresh Refraction.
                inited=false;
                if (callBack != null) {
                    callBack.error(s);
                }
            }
        });

    }

    /**
     * Clears the ready flag, so isInited is false after release and the next init builds a new
     * Refraction.
     */
    public void release(){
        if (refJar!=null){
            refJar.release();
        }
        inited=false;
    }

    public void setCallBack(RefractionUICallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 阵屏验光仪UI回调消息接口
     */
    public interface RefractionUICallBack {
        void initStatus(final String s);

        void start();

        void cancel();

        void complete();

        /**
         * 结果数据
         * @param result
         */
        void result(final Result result);

        void error(final String s);
    }

    /**
     * 测试眼睛方向
     */
    public interface TestEye {
        /**
         * 右眼
         */
        int EYE_R=1;
        /**
         * 左眼
         */
        int EYE_L=2;
    }
}
