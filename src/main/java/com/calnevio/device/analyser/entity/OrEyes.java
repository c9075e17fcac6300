/*
 * Right-eye reading as text in the same format as OlEyes; ParseMachineUtils.toTestEye also puts
 * left-eye values into one when only the left eye was measured.
 */
package com.calnevio.device.analyser.entity;

/**
 * 右眼一组验光值：球镜、柱镜、轴位
 */
public class OrEyes {
    private String or_s;
    private String or_c;
    private String or_a;

    public String getOr_s() {
        return or_s;
    }

    public void setOr_s(String or_s) {
        this.or_s = or_s;
    }

    public String getOr_c() {
        return or_c;
    }

    public void setOr_c(String or_c) {
        this.or_c = or_c;
    }

    public String getOr_a() {
        return or_a;
    }

    public void setOr_a(String or_a) {
        this.or_a = or_a;
    }

    @Override
    public String toString() {
        // Compact form used in the parsers' debug log.
        return "OrEyes{" + or_s + ", " + or_c + ", " + or_a + '}';
    }
}
