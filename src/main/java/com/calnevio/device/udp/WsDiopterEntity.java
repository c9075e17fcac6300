/*
 * Holds one measurement record for both eyes as plain text: device and session fields, a pupil
 * distance, and a matching set of values for each eye. Each value is read and written only through
 * its own getter and setter. Every field is a String, so numeric readings are stored exactly as
 * given and callers must parse them. No value is checked, converted or defaulted, and a field that
 * was never set reads back as null.
 */
package com.calnevio.device.udp;

public class WsDiopterEntity {
    /**
     * Unlike the other fields, this name starts with a capital letter; getId and setId map to it,
     * and setId needs no this because its parameter differs only in case.
     */
    private String Id;
    private String brand;// 品牌
    private String detection_day;// 检测日期
    private String detection_time;// 检测时刻
    private String ep_model;// EP型号
    /**
     * The left_ fields and the right_ fields after pd form twelve pairs with identical suffixes,
     * so adding or renaming a value for one eye should keep its partner in step.
     */
    private String left_a_avg;// 平均角度（左眼）
    private String left_avg_d;// 平均屈光度（左眼）
    private String left_avg_mm;// 平均屈光力（左眼）
    private String left_c_avg;// 平均像散（左眼）
    /**
     * The kc value for each eye is kept as one String, not a list, so any splitting into elements
     * is left to the caller.
     */
    private String left_kc;// 热敏盘数组（左眼）
    private String left_r1_ax;// Ax1（左眼）
    private String left_r1_d;// r1（屈光度）（左眼）
    private String left_r1_mm;// r1（屈光力）（左眼）
    private String left_r2_ax;// Ax2（左眼）
    private String left_r2_d;// r2（屈光度）（左眼）
    private String left_r2_mm;// r2（屈光力）（左眼）
    private String left_s_avg;// 平均球镜（左眼）
    /**
     * The only measured value that is not split by eye.
     */
    private String pd;// 瞳距
    private String right_a_avg;// 平均角度（右眼）
    private String right_avg_d;// 平均屈光度（右眼）
    private String right_avg_mm;// 平均屈光力（右眼）
    private String right_c_avg;// 平均像散（右眼）
    private String right_kc;// 热敏盘数组（右眼）
    private String right_r1_ax;// Ax1（右眼）
    private String right_r1_d;// r1（屈光度）（右眼）
    private String right_r1_mm;// r1（屈光力）（右眼）
    private String right_r2_ax;// Ax2（右眼）
    private String right_r2_d;// r2（屈光度）（右眼）
    private String right_r2_mm;// r2（屈光力）（右眼）
    private String right_s_avg;// 平均球镜（右眼）
    private String software_version;// 软件版本号


    /**
     * Each of the thirty-one fields has exactly one getter and one setter, and each is a direct
     * read or assignment. A null passed to a setter therefore comes back as null, and the getter
     * returns the same String that was stored.
     */
    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDetection_day() {
        return detection_day;
    }

    public void setDetection_day(String detection_day) {
        this.detection_day = detection_day;
    }

    public String getDetection_time() {
        return detection_time;
    }

    public void setDetection_time(String detection_time) {
        this.detection_time = detection_time;
    }

    public String getEp_model() {
        return ep_model;
    }

    public void setEp_model(String ep_model) {
        this.ep_model = ep_model;
    }

    public String getLeft_a_avg() {
        return left_a_avg;
    }

    public void setLeft_a_avg(String left_a_avg) {
        this.left_a_avg = left_a_avg;
    }

    public String getLeft_avg_d() {
        return left_avg_d;
    }

    public void setLeft_avg_d(String left_avg_d) {
        this.left_avg_d = left_avg_d;
    }

    public String getLeft_avg_mm() {
        return left_avg_mm;
    }

    public void setLeft_avg_mm(String left_avg_mm) {
        this.left_avg_mm = left_avg_mm;
    }

    public String getLeft_c_avg() {
        return left_c_avg;
    }

    public void setLeft_c_avg(String left_c_avg) {
        this.left_c_avg = left_c_avg;
    }

    public String getLeft_kc() {
        return left_kc;
    }

    public void setLeft_kc(String left_kc) {
        this.left_kc = left_kc;
    }

    public String getLeft_r1_ax() {
        return left_r1_ax;
    }

    public void setLeft_r1_ax(String left_r1_ax) {
        this.left_r1_ax = left_r1_ax;
    }

    public String getLeft_r1_d() {
        return left_r1_d;
    }

    public void setLeft_r1_d(String left_r1_d) {
        this.left_r1_d = left_r1_d;
    }

    public String getLeft_r1_mm() {
        return left_r1_mm;
    }

    public void setLeft_r1_mm(String left_r1_mm) {
        this.left_r1_mm = left_r1_mm;
    }

    public String getLeft_r2_ax() {
        return left_r2_ax;
    }

    public void setLeft_r2_ax(String left_r2_ax) {
        this.left_r2_ax = left_r2_ax;
    }

    public String getLeft_r2_d() {
        return left_r2_d;
    }

    public void setLeft_r2_d(String left_r2_d) {
        this.left_r2_d = left_r2_d;
    }

    public String getLeft_r2_mm() {
        return left_r2_mm;
    }

    public void setLeft_r2_mm(String left_r2_mm) {
        this.left_r2_mm = left_r2_mm;
    }

    public String getLeft_s_avg() {
        return left_s_avg;
    }

    public void setLeft_s_avg(String left_s_avg) {
        this.left_s_avg = left_s_avg;
    }

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public String getRight_a_avg() {
        return right_a_avg;
    }

    public void setRight_a_avg(String right_a_avg) {
        this.right_a_avg = right_a_avg;
    }

    public String getRight_avg_d() {
        return right_avg_d;
    }

    public void setRight_avg_d(String right_avg_d) {
        this.right_avg_d = right_avg_d;
    }

    public String getRight_avg_mm() {
        return right_avg_mm;
    }

    public void setRight_avg_mm(String right_avg_mm) {
        this.right_avg_mm = right_avg_mm;
    }

    public String getRight_c_avg() {
        return right_c_avg;
    }

    public void setRight_c_avg(String right_c_avg) {
        this.right_c_avg = right_c_avg;
    }

    public String getRight_kc() {
        return right_kc;
    }

    public void setRight_kc(String right_kc) {
        this.right_kc = right_kc;
    }

    public String getRight_r1_ax() {
        return right_r1_ax;
    }

    public void setRight_r1_ax(String right_r1_ax) {
        this.right_r1_ax = right_r1_ax;
    }

    public String getRight_r1_d() {
        return right_r1_d;
    }

    public void setRight_r1_d(String right_r1_d) {
        this.right_r1_d = right_r1_d;
    }

    public String getRight_r1_mm() {
        return right_r1_mm;
    }

    public void setRight_r1_mm(String right_r1_mm) {
        this.right_r1_mm = right_r1_mm;
    }

    public String getRight_r2_ax() {
        return right_r2_ax;
    }

    public void setRight_r2_ax(String right_r2_ax) {
        this.right_r2_ax = right_r2_ax;
    }

    public String getRight_r2_d() {
        return right_r2_d;
    }

    public void setRight_r2_d(String right_r2_d) {
        this.right_r2_d = right_r2_d;
    }

    public String getRight_r2_mm() {
        return right_r2_mm;
    }

    public void setRight_r2_mm(String right_r2_mm) {
        this.right_r2_mm = right_r2_mm;
    }

    public String getRight_s_avg() {
        return right_s_avg;
    }

    public void setRight_s_avg(String right_s_avg) {
        this.right_s_avg = right_s_avg;
    }

    public String getSoftware_version() {
        return software_version;
    }

    public void setSoftware_version(String software_version) {
        this.software_version = software_version;
    }

}
