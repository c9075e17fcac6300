/*
 * Envelope exchanged with the device. data carries a nested JSON string that is decoded separately
 * into types such as Auth.
 */
package com.calnevio.device.http.wanling;

/**
 * 万灵设备与手机之间的报文：{"func":"…","stat":"…","data":"&lt;JSON 字符串&gt;"}
 */
public class MLMCommunic {
    /**
     * 接口功能，见 Constant.FUNC
     */
    private String func;
    /**
     * 执行结果，见 Constant.STAT
     */
    private String stat;
    /**
     * Kept as raw text rather than an object, so it needs a second parse when read and must be
     * serialized to text before setting. stat has a setter but no getter.
     */
    private String data;

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
