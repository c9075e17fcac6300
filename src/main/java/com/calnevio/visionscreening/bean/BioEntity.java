/*
 * Holds one ocular biometry record for both eyes. Per the field notes, Od fields are the right eye
 * and Os fields are the left. Each private field has a plain getter and setter that store the
 * value as given, with no range check or unit conversion. Most measurements are boxed Float or
 * Integer, so null marks a value that was not measured. saveType is a primitive int and so always
 * has a value. The device, reason and student fields are Strings carried alongside the numbers.
 */
package com.calnevio.visionscreening.bean;

public class BioEntity {
    /**
     * Boxed Float, so null means not measured. Readers must null-check before doing arithmetic, or
     * unboxing will throw.
     */
    private Float bioOdAd;//	右眼 AD 前房深度：	眼视场镜与角膜顶点距离 单位：MM
    private Float bioOsAd;//	左眼 AD
    private Float bioOdAst;//	右眼 AST  散光轴位
    private Float bioOsAst;//	左眼 AST
    /**
     * K and R values are stored as separate fields with no derived relation. Setting K1 does not
     * change R1.
     */
    private Float bioOdK1;//	右眼 K1
    private Float bioOdK2;//	右眼 K2
    private Float bioOsK1;//	左眼 K1
    private Float bioOsK2;//	左眼 K2
    private Float bioOdR1;//	右眼 R1
    private Float bioOdR2;//	右眼 R2
    private Float bioOsR1;//	左眼 R1
    private Float bioOsR2;//	左眼 R2
    private Float bioOdLt;//	右眼 LT
    private Float bioOsLt;//	左眼 LT
    private Float bioOdPd;//	右眼 PD
    private Float bioOsPd;//	左眼 PD
    private Float bioOdWtw;//	右眼 WTW 角膜直径（WTW）：	角巩膜缘内径 单位：MM
    private Float bioOsWtw;//	左眼 WTW
    private Float bioOdVt;//	右眼 VT
    private Float bioOsVt;//	左眼 VT
    /**
     * Device identity is stored per record, so one record can name a different device than
     * another.
     */
    private String bioDeviceNo;//设备编号
    private String bioDeviceName;//设备名称
    /**
     * A single reason string shared by both eyes; there is no separate left and right reason.
     */
    private String bioReason;//生物光学原因

    /**
     * Right-eye value; the next field is the left-eye counterpart.
     */
    private Float bioOdCct;//中央角膜厚度
    private Float bioOsCct;

    /**
     * A primitive int that defaults to 0. The class defines no named values for it.
     */
    private int saveType;//是否上传数据的标志


    public int getSaveType() {
        return saveType;
    }

    /**
     * Stores any int without checking it.
     */
    public void setSaveType(int saveType) {

        this.saveType = saveType;
    }

    /**
     * A String identifier carried with the measurements. Nothing here validates its format or
     * whether it is empty.
     */
    private String studentCard;

    public String getStudentCard() {
        return studentCard;
    }

    public void setStudentCard(String studentCard) {
        this.studentCard = studentCard;
    }

    public String getBioDeviceNo() {
        return bioDeviceNo;
    }

    public void setBioDeviceNo(String bioDeviceNo) {
        this.bioDeviceNo = bioDeviceNo;
    }

    public String getBioDeviceName() {
        return bioDeviceName;
    }

    public void setBioDeviceName(String bioDeviceName) {
        this.bioDeviceName = bioDeviceName;
    }

    public String getBioReason() {
        return bioReason;
    }

    public void setBioReason(String bioReason) {
        this.bioReason = bioReason;
    }

    /**
     * Aone and Atwo are boxed Integer, unlike the Float measurements, so they only hold whole
     * numbers.
     */
    private Integer bioOdAtwo;//	右眼 Atwo
    private Integer bioOdAone;//	右眼 Aone
    private Integer bioOsAone;//	左眼 Aone
    /**
     * Axial length is a Float in millimetres per the note, while the adjacent A fields are
     * Integers. Take care with the type when copying values across.
     */
    private Float bioOdAl;//	右眼 AL 眼轴距：	角膜到视网膜 单位：MM
    private Integer bioOsAtwo;//	左眼 Atwo
    private Float bioOsAl;//	左眼 AL

    public Integer getBioOdAtwo() {
        return bioOdAtwo;
    }

    public void setBioOdAtwo(Integer bioOdAtwo) {
        this.bioOdAtwo = bioOdAtwo;
    }

    public Integer getBioOdAone() {
        return bioOdAone;
    }

    public void setBioOdAone(Integer bioOdAone) {
        this.bioOdAone = bioOdAone;
    }

    public Integer getBioOsAone() {
        return bioOsAone;
    }

    public void setBioOsAone(Integer bioOsAone) {
        this.bioOsAone = bioOsAone;
    }

    public Float getBioOdAl() {
        return bioOdAl;
    }

    public void setBioOdAl(Float bioOdAl) {
        this.bioOdAl = bioOdAl;
    }

    public Integer getBioOsAtwo() {
        return bioOsAtwo;
    }

    public void setBioOsAtwo(Integer bioOsAtwo) {
        this.bioOsAtwo = bioOsAtwo;
    }

    public Float getBioOsAl() {
        return bioOsAl;
    }

    public void setBioOsAl(Float bioOsAl) {
        this.bioOsAl = bioOsAl;
    }

    /**
     * 中央角膜厚度
     */

    public Float getBioOdCct() {
        return bioOdCct;
    }

    public void setBioOdCct(Float bioOdCct) {
        this.bioOdCct = bioOdCct;
    }

    public Float getBioOsCct() {
        return bioOsCct;
    }

    public void setBioOsCct(Float bioOsCct) {
        this.bioOsCct = bioOsCct;
    }

    public Float getBioOdAd() {
        return bioOdAd;
    }

    public void setBioOdAd(Float bioOdAd) {
        this.bioOdAd = bioOdAd;
    }

    public Float getBioOsAd() {
        return bioOsAd;
    }

    public void setBioOsAd(Float bioOsAd) {
        this.bioOsAd = bioOsAd;
    }

    public Float getBioOdAst() {
        return bioOdAst;
    }

    public void setBioOdAst(Float bioOdAst) {
        this.bioOdAst = bioOdAst;
    }

    public Float getBioOsAst() {
        return bioOsAst;
    }

    public void setBioOsAst(Float bioOsAst) {
        this.bioOsAst = bioOsAst;
    }

    public Float getBioOdK1() {
        return bioOdK1;
    }

    public void setBioOdK1(Float bioOdK1) {
        this.bioOdK1 = bioOdK1;
    }

    public Float getBioOdK2() {
        return bioOdK2;
    }

    public void setBioOdK2(Float bioOdK2) {
        this.bioOdK2 = bioOdK2;
    }

    public Float getBioOsK1() {
        return bioOsK1;
    }

    public void setBioOsK1(Float bioOsK1) {
        this.bioOsK1 = bioOsK1;
    }

    public Float getBioOsK2() {
        return bioOsK2;
    }

    public void setBioOsK2(Float bioOsK2) {
        this.bioOsK2 = bioOsK2;
    }

    public Float getBioOdR1() {
        return bioOdR1;
    }

    public void setBioOdR1(Float bioOdR1) {
        this.bioOdR1 = bioOdR1;
    }

    public Float getBioOdR2() {
        return bioOdR2;
    }

    public void setBioOdR2(Float bioOdR2) {
        this.bioOdR2 = bioOdR2;
    }

    public Float getBioOsR1() {
        return bioOsR1;
    }

    public void setBioOsR1(Float bioOsR1) {
        this.bioOsR1 = bioOsR1;
    }

    public Float getBioOsR2() {
        return bioOsR2;
    }

    public void setBioOsR2(Float bioOsR2) {
        this.bioOsR2 = bioOsR2;
    }

    public Float getBioOdLt() {
        return bioOdLt;
    }

    public void setBioOdLt(Float bioOdLt) {
        this.bioOdLt = bioOdLt;
    }

    public Float getBioOsLt() {
        return bioOsLt;
    }

    public void setBioOsLt(Float bioOsLt) {
        this.bioOsLt = bioOsLt;
    }

    public Float getBioOdPd() {
        return bioOdPd;
    }

    public void setBioOdPd(Float bioOdPd) {
        this.bioOdPd = bioOdPd;
    }

    public Float getBioOsPd() {
        return bioOsPd;
    }

    public void setBioOsPd(Float bioOsPd) {
        this.bioOsPd = bioOsPd;
    }

    public Float getBioOdWtw() {
        return bioOdWtw;
    }

    public void setBioOdWtw(Float bioOdWtw) {
        this.bioOdWtw = bioOdWtw;
    }

    public Float getBioOsWtw() {
        return bioOsWtw;
    }

    public void setBioOsWtw(Float bioOsWtw) {
        this.bioOsWtw = bioOsWtw;
    }

    public Float getBioOdVt() {
        return bioOdVt;
    }

    public void setBioOdVt(Float bioOdVt) {
        this.bioOdVt = bioOdVt;
    }

    public Float getBioOsVt() {
        return bioOsVt;
    }

    public void setBioOsVt(Float bioOsVt) {
        this.bioOsVt = bioOsVt;
    }
}
