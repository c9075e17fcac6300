/*
 * Multi-reading result built line by line by ParseMachineUtils.readPrintout: single readings go to
 * the lists, an average line to oalEyes or oarEyes, and finish keeps the last three readings per
 * eye and fills the spherical-equivalent text. representRight and representLeft then pick one
 * value per eye, the average first.
 */
package com.calnevio.device.analyser.entity;

import java.util.List;

/**
 * 多组验光结果：每只眼最多三次测量、平均值、等效球镜和瞳距。
 * 尼德克盒子（57）的测量值放在 List2 中。
 */
public class EyeResultEntity {
    /**
     * Readings in printed order, at most three after finish; null when that eye had no single
     * reading.
     */
    private List<OlEyes> olEyesList;
    private List<OrEyes> orEyesList;
    /**
     * parseNidek sets these to the very same list objects as the main lists, not to copies.
     */
    private List<OlEyes> olEyesList2;
    private List<OrEyes> orEyesList2;
    /**
     * 平均值
     */
    private OlEyes oalEyes;
    private OrEyes oarEyes;
    /**
     * 等效球镜
     */
    private String olEar;
    private String orEar;
    /**
     * First number of the last line holding the word PD; a later PD line overwrites an earlier
     * one.
     */
    private String pd;

    public List<OlEyes> getOlEyesList() {
        return olEyesList;
    }

    public void setOlEyesList(List<OlEyes> olEyesList) {
        this.olEyesList = olEyesList;
    }

    public List<OrEyes> getOrEyesList() {
        return orEyesList;
    }

    public void setOrEyesList(List<OrEyes> orEyesList) {
        this.orEyesList = orEyesList;
    }

    public List<OlEyes> getOlEyesList2() {
        return olEyesList2;
    }

    public void setOlEyesList2(List<OlEyes> olEyesList2) {
        this.olEyesList2 = olEyesList2;
    }

    public List<OrEyes> getOrEyesList2() {
        return orEyesList2;
    }

    public void setOrEyesList2(List<OrEyes> orEyesList2) {
        this.orEyesList2 = orEyesList2;
    }

    public OlEyes getOalEyes() {
        return oalEyes;
    }

    public void setOalEyes(OlEyes oalEyes) {
        this.oalEyes = oalEyes;
    }

    public OrEyes getOarEyes() {
        return oarEyes;
    }

    public void setOarEyes(OrEyes oarEyes) {
        this.oarEyes = oarEyes;
    }

    public String getOlEar() {
        return olEar;
    }

    public void setOlEar(String olEar) {
        this.olEar = olEar;
    }

    public String getOrEar() {
        return orEar;
    }

    public void setOrEar(String orEar) {
        this.orEar = orEar;
    }

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    @Override
    public String toString() {
        return "EyeResultEntity{or=" + orEyesList + ", ol=" + olEyesList + ", or2=" + orEyesList2 + ", ol2=" + olEyesList2
                + ", oar=" + oarEyes + ", oal=" + oalEyes + ", orEar=" + orEar + ", olEar=" + olEar + ", pd=" + pd + '}';
    }
}
