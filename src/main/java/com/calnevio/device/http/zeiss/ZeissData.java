/*
 * Holds one biometer result as Gson fills it. Each field name is a JSON key, so the fourteen
 * fields form an L_ set and an R_ set of the same seven measurements. Every field is a String:
 * numeric values arrive as their text, and the caller converts them. A key the device leaves out
 * stays null.
 */
package com.calnevio.device.http.zeiss;

/**
 * 蔡司生物测量仪（104）的测量结果 JSON，键即字段名：L_/R_ 加 axial_length_mean、acd_mean、radius_r1、radius_r2、
 * radius_r1_axis、radius_r2_axis、wtw_mean，值为字符串或数字（半径单位 mm）。
 */
public class ZeissData {
    private String L_axial_length_mean;
    private String L_acd_mean;
    private String L_radius_r1;
    private String L_radius_r2;
    private String L_radius_r1_axis;
    private String L_radius_r2_axis;
    private String L_wtw_mean;
    private String R_axial_length_mean;
    private String R_acd_mean;
    private String R_radius_r1;
    private String R_radius_r2;
    private String R_radius_r1_axis;
    private String R_radius_r2_axis;
    private String R_wtw_mean;

    /**
     * Getters return the raw text unchanged, or null when the key was absent.
     */
    public String getL_axial_length_mean() {
        return L_axial_length_mean;
    }

    public String getL_acd_mean() {
        return L_acd_mean;
    }

    public String getL_radius_r1() {
        return L_radius_r1;
    }

    public String getL_radius_r2() {
        return L_radius_r2;
    }

    public String getL_radius_r1_axis() {
        return L_radius_r1_axis;
    }

    public String getL_radius_r2_axis() {
        return L_radius_r2_axis;
    }

    public String getL_wtw_mean() {
        return L_wtw_mean;
    }

    public String getR_axial_length_mean() {
        return R_axial_length_mean;
    }

    public String getR_acd_mean() {
        return R_acd_mean;
    }

    public String getR_radius_r1() {
        return R_radius_r1;
    }

    public String getR_radius_r2() {
        return R_radius_r2;
    }

    public String getR_radius_r1_axis() {
        return R_radius_r1_axis;
    }

    public String getR_radius_r2_axis() {
        return R_radius_r2_axis;
    }

    public String getR_wtw_mean() {
        return R_wtw_mean;
    }
}
