/*
 * Single-result holder for the parsers: ParseMachineUtils.createBean fills both maps, the two
 * spherical-equivalent texts and pd, and leaves failTag at 0 and failReason null. All values are
 * text exactly as the parser produced them.
 */
package com.calnevio.device.analyser.entity;

import java.util.Map;

/**
 * 单组验光结果。每只眼只用 key 0；没有测到的眼睛在 map 中没有 key 0。
 */
public class EyeResultBean {
    /**
     * -1 表示设备返回了错误信息，见 failReason
     */
    public int failTag;
    public String failReason;
    /**
     * Maps built by createBean are never null; a missing eye shows as an empty map.
     */
    public Map<Integer, OlEyes> olEyesMap;
    public Map<Integer, OrEyes> orEyesMap;
    /**
     * Pupillary distance text such as "62"; null when the source gave none.
     */
    public String pd;
    /**
     * 左眼等效球镜
     */
    public String olEal;
    /**
     * 右眼等效球镜
     */
    public String orEar;

    public Map<Integer, OlEyes> getOlEyesMap() {
        return olEyesMap;
    }

    public void setOlEyesMap(Map<Integer, OlEyes> olEyesMap) {
        this.olEyesMap = olEyesMap;
    }

    public Map<Integer, OrEyes> getOrEyesMap() {
        return orEyesMap;
    }

    public void setOrEyesMap(Map<Integer, OrEyes> orEyesMap) {
        this.orEyesMap = orEyesMap;
    }

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public String getOlEal() {
        return olEal;
    }

    public void setOlEal(String olEal) {
        this.olEal = olEal;
    }

    public String getOrEar() {
        return orEar;
    }

    public void setOrEar(String orEar) {
        this.orEar = orEar;
    }

    @Override
    public String toString() {
        return "EyeResultBean{failTag=" + failTag + ", failReason=" + failReason + ", or=" + orEyesMap
                + ", ol=" + olEyesMap + ", orEar=" + orEar + ", olEal=" + olEal + ", pd=" + pd + '}';
    }
}
