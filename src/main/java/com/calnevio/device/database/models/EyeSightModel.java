/*
 * Record of four per-eye vision strings, two kinds for each eye, plus ID card and screening time.
 * A six-argument constructor builds it; chained setters can change it later.
 * StudentModel.addEyeSightModel overwrites idCard with the student's. Unlike EyeModel and
 * EyeSeModel, it has no machine field and no toString.
 */
package com.calnevio.device.database.models;

public class EyeSightModel {

    /**
     * These four fields have package access, unlike idCard and screenTime, so other code in this
     * package can read or write them without the getters.
     */
    String right_luoyan; //右眼-裸眼
    String left_luoyan; //左眼-裸眼
    String right_jiaozheng; //右眼
    String left_jiaozheng; //左眼

    private String idCard; //学生身份证

    private String screenTime; //检查时间

    /**
     * Arguments go right then left for each kind, then idCard and screenTime. All are strings
     * taken as given, with no checks, and null is accepted. There is no no-argument constructor.
     */
    public EyeSightModel(String right_luoyan, String left_luoyan, String right_jiaozheng, String left_jiaozheng, String idCard, String screenTime) {
        this.right_luoyan = right_luoyan;
        this.left_luoyan = left_luoyan;
        this.right_jiaozheng = right_jiaozheng;
        this.left_jiaozheng = left_jiaozheng;
        this.idCard = idCard;
        this.screenTime = screenTime;
    }

    public String getRight_luoyan() {
        return right_luoyan;
    }

    public String getLeft_luoyan() {
        return left_luoyan;
    }

    public String getRight_jiaozheng() {
        return right_jiaozheng;
    }

    public String getLeft_jiaozheng() {
        return left_jiaozheng;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getScreenTime() {
        return screenTime;
    }

    /**
     * Each setter returns this, so after construction a caller can chain several changes.
     */
    public EyeSightModel setRight_luoyan(String right_luoyan) {
        this.right_luoyan = right_luoyan;
        return this;
    }

    public EyeSightModel setLeft_luoyan(String left_luoyan) {
        this.left_luoyan = left_luoyan;
        return this;
    }

    public EyeSightModel setRight_jiaozheng(String right_jiaozheng) {
        this.right_jiaozheng = right_jiaozheng;
        return this;
    }

    public EyeSightModel setLeft_jiaozheng(String left_jiaozheng) {
        this.left_jiaozheng = left_jiaozheng;
        return this;
    }

    public EyeSightModel setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public EyeSightModel setScreenTime(String screenTime) {
        this.screenTime = screenTime;
        return this;
    }
}
