/*
 * Holds one result set for a student's screening: a right and a left value and a pd value, keyed
 * by ID card, time and machine, all stored as strings. Unlike the other models here, its setters
 * return void, so they cannot be chained. StudentModel.addEyeSeModel overwrites idCard and, when
 * the student has one, screenMachine.
 */
package com.calnevio.device.database.models;

public class EyeSeModel {

    private String screenTime;//检查时间

    private String screenMachine; //屏幕编号

    private String idCard; //学生身份证

    private String r_se;//右眼等效球镜

    private String l_se;//左眼等效球镜

    /**
     * Stored as a string like the rest; no parsing or range check happens here.
     */
    private String pd;//瞳距

    public String getScreenTime() {
        return screenTime;
    }

    public void setScreenTime(String screenTime) {
        this.screenTime = screenTime;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getR_se() {
        return r_se;
    }

    public void setR_se(String r_se) {
        this.r_se = r_se;
    }

    public String getL_se() {
        return l_se;
    }

    public void setL_se(String l_se) {
        this.l_se = l_se;
    }

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public String getScreenMachine() {
        return screenMachine;
    }

    public void setScreenMachine(String screenMachine) {
        this.screenMachine = screenMachine;
    }

    /**
     * Includes every field, each in quotes, so a null value prints as 'null'.
     */
    @Override
    public String toString() {
        return "EyeSeModel{" +
                "screenTime='" + screenTime + '\'' +
                ", screenMachine='" + screenMachine + '\'' +
                ", idCard='" + idCard + '\'' +
                ", r_se='" + r_se + '\'' +
                ", l_se='" + l_se + '\'' +
                ", pd='" + pd + '\'' +
                '}';
    }
}
