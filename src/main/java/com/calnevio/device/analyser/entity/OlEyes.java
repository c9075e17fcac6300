/*
 * Left-eye reading as text; after ParseMachineUtils.normalize, sphere and cylinder carry two
 * decimals and axis none, for example "-1.50", "-0.75", "90".
 */
package com.calnevio.device.analyser.entity;

/**
 * 左眼一组验光值：球镜、柱镜、轴位
 */
public class OlEyes {
    private String ol_s;
    private String ol_c;
    private String ol_a;

    public String getOl_s() {
        return ol_s;
    }

    public void setOl_s(String ol_s) {
        this.ol_s = ol_s;
    }

    public String getOl_c() {
        return ol_c;
    }

    public void setOl_c(String ol_c) {
        this.ol_c = ol_c;
    }

    public String getOl_a() {
        return ol_a;
    }

    public void setOl_a(String ol_a) {
        this.ol_a = ol_a;
    }

    @Override
    public String toString() {
        // Compact form used in the parsers' debug log.
        return "OlEyes{" + ol_s + ", " + ol_c + ", " + ol_a + '}';
    }
}
