// Stand-in for the Moptim refraction SDK's RefractionCallBack: the instrument's events (the vendor jar is not served by any registry here).
package com.moptim.refractiontest;

public interface RefractionCallBack {
    void initStatus(String status);

    void start();

    void cancel();

    void complete();

    void result(Result result);

    void error(String error);
}
