package com.calnevio.visionscreening.bean;

/**
 * 屈光数据
 */
public class DiopterData {

    /**
     * Every field starts as an empty string, so unset values read "" rather than null.
     */
    public String dsRight = "";//右眼视力：球镜度
    public String dsLeft = "";//左眼视力：球镜度
    public String dcRight = "";//右眼视力：柱镜度
    public String dcLeft = "";//左眼视力：柱镜度
    public String axisRight = "";//右眼轴位
    public String axisLeft = "";//左眼轴位

    public String pupillaryDistance = "";//瞳距

    public String refractReason = "";//屈光原因

}
