/*
 * Plain record of one reading for one student and screening. It holds sphere, cylinder and axis
 * for each eye as unparsed strings, plus a count, a machine, a time, an ID card and an average
 * flag. Every setter returns this for chaining. StudentModel.addEyeModel overwrites idCard with
 * the student's and, when the student has one, screenMachine too. No value is checked here, so
 * empty, null or non-numeric strings pass through unchanged.
 */
package com.calnevio.device.database.models;

public class EyeModel {
    /**
     * This flag is not printed by toString.
     */
    private boolean isAverageValue; //是否检查平均值

    /**
     * An int that stays 0 until setScreenCount is called.
     */
    private int screenCount; //检查次数

    private String screenMachine; //屏幕编号

    private String screenTime; //检查时间

    private String idCard; //学生身份证

    /**
     * These six values stay strings; no parsing, unit or range check happens in this class, and
     * each is null until set.
     */
    private String r_s;//right_sphere 右眼-球面

    private String r_c;//right_cylinder 右眼-柱面

    private String r_a;//right_axle 右眼-轴向

    private String l_s;//left_sphere 左眼-球面

    private String l_c;//left_cylinder 左眼-柱面

    private String l_a;//left_axle 左眼-轴

    public boolean isAverageValue() {
        return isAverageValue;
    }

    /**
     * The setter name drops the "is" prefix of the field, while the getter is isAverageValue().
     */
    public EyeModel setAverageValue(boolean averageValue) {
        isAverageValue = averageValue;
        return this;
    }

    public int getScreenCount() {
        return screenCount;
    }

    public EyeModel setScreenCount(int screenCount) {
        this.screenCount = screenCount;
        return this;
    }

    public String getScreenMachine() {
        return screenMachine;
    }

    public EyeModel setScreenMachine(String screenMachine) {
        this.screenMachine = screenMachine;
        return this;
    }

    public String getScreenTime() {
        return screenTime;
    }

    public EyeModel setScreenTime(String screenTime) {
        this.screenTime = screenTime;
        return this;
    }

    public String getIdCard() {
        return idCard;
    }

    public EyeModel setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public String getR_s() {
        return r_s;
    }

    public EyeModel setR_s(String r_s) {
        this.r_s = r_s;
        return this;
    }

    public String getR_c() {
        return r_c;
    }

    public EyeModel setR_c(String r_c) {
        this.r_c = r_c;
        return this;
    }

    public String getR_a() {
        return r_a;
    }

    public EyeModel setR_a(String r_a) {
        this.r_a = r_a;
        return this;
    }

    public String getL_s() {
        return l_s;
    }

    public EyeModel setL_s(String l_s) {
        this.l_s = l_s;
        return this;
    }

    public String getL_c() {
        return l_c;
    }

    public EyeModel setL_c(String l_c) {
        this.l_c = l_c;
        return this;
    }

    public String getL_a() {
        return l_a;
    }

    public EyeModel setL_a(String l_a) {
        this.l_a = l_a;
        return this;
    }

    /**
     * Prints every field except isAverageValue, each string in quotes, so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "EyeModel{" +
                "screenCount=" + screenCount +
                ", screenMachine='" + screenMachine + '\'' +
                ", screenTime='" + screenTime + '\'' +
                ", idCard='" + idCard + '\'' +
                ", r_s='" + r_s + '\'' +
                ", r_c='" + r_c + '\'' +
                ", r_a='" + r_a + '\'' +
                ", l_s='" + l_s + '\'' +
                ", l_c='" + l_c + '\'' +
                ", l_a='" + l_a + '\'' +
                '}';
    }
}
