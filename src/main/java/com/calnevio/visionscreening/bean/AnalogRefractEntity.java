/*
 * Holds one refraction record for both eyes as public mutable fields, each with a matching getter
 * and setter, so the public field and its accessor read and write the same value. It computes
 * nothing: the readings, the averages, the calibration outcome and the device details all hold
 * exactly what the caller sets. Readings come in three sets per eye (unsuffixed, "2" and "3"),
 * each with SE, dc and axis values, plus one average per quantity. Numeric fields are boxed Float,
 * so null means "not set", and callers must check before unboxing.
 */
package com.calnevio.visionscreening.bean;

/**
 * 屈光数据实体
 */
public class AnalogRefractEntity {

    /**
     * Worked example of the formula in the note: sphere -2.00 with cylinder -1.00 gives -2.00 +
     * (-1.00 / 2) = -2.50. This class does not apply the formula; it stores whatever value it is
     * given.
     */
    public Float dsRight;//	右眼 SE值  （等效球镜度=球镜+1/2柱镜值）

    public Float dsLeft;//	左眼 SE值
    public Float dcRight;//	右眼 dc值
    public Float dcLeft;//	左眼 dc值
    public Float axiesRight;//	右眼 AXIES值
    public Float axiesLeft;//	左眼 AXIES值
    /**
     * In the "2" and "3" sets the eye comes first in the name (leftDs2), while the first set puts
     * it last (dsLeft). Map values by exact field name.
     */
    public Float leftDs2;//	1心率 左眼 SE值
    public Float rightDs2;//	1心率 右眼 SE值
    public Float leftDc2;//	1心率 左眼 dc值
    public Float rightDc2;//	1心率 右眼 dc值
    public Float leftAxies2;//	1心率 左眼 AXIES值
    public Float rightAxies2;//	1心率 右眼 AXIES值
    public Float leftDs3;//	2心率 左眼 SE值
    public Float rightDs3;//	2心率 右眼 SE值
    public Float leftDc3;//	2心率 左眼 dc值
    public Float rightDc3;//	2心率 右眼 dc值
    public Float leftAxies3;//	2心率 左眼 AXIES值
    public Float rightAxies3;//	2心率 右眼 AXIES值
    /**
     * Averages are separate stored values. Changing any single reading does not update them, so
     * whoever sets the readings must also set these.
     */
    public Float avgRightDs;//	平均右眼 SE值
    public Float avgLeftDs;//	平均左眼 SE值
    public Float avgRightDc;//	平均右眼 dc值
    public Float avgLeftDc;//	平均左眼 dc值
    /**
     * The average axis fields are spelled "Axis", while the per-reading fields are spelled
     * "Axies". Accessor names follow each field's own spelling.
     */
    public Float avgRightAxis;//平均右眼 AXIES值
    public Float avgLeftAxis;//	平均左眼 AXIES值
    /**
     * Boxed Boolean with three states: null means no calibration result has been recorded, which
     * is different from false.
     */
    public Boolean proofreadResult;//校准结果 true-准 false-不准
    /**
     * Stored independently of proofreadResult. Setting the result to true does not clear any
     * reason already held here.
     */
    public String notStandardReason;//校准不准原因
    /**
     * Kept as a plain String; no date format is parsed or enforced here.
     */
    public String proofreadDate;//	校准时间
    public String taskCode;

    /**
     * This left-eye SE average sits alongside avgLeftDs. The class has no right-eye counterpart
     * for it.
     */
    public Float avgLeftSe;

    public Float getAvgLeftSe() {
        return avgLeftSe;
    }

    public void setAvgLeftSe(Float avgLeftSe) {
        this.avgLeftSe = avgLeftSe;
    }

    /**
     * Free-form String; this class defines no fixed set of status values.
     */
    public String refractStatus;

    public String getRefractStatus() {
        return refractStatus;
    }

    public void setRefractStatus(String refractStatus) {
        this.refractStatus = refractStatus;
    }

    public String getProofreadDate() {
        return proofreadDate;
    }

    public void setProofreadDate(String proofreadDate) {
        this.proofreadDate = proofreadDate;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public Short getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Short deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Device fields are declared after their accessors, which Java allows. deviceType is a boxed
     * Short, so it may be null.
     */
    public String deviceNo;
    public Short deviceType;
    public String deviceName;

    public Float getDsRight() {
        return dsRight;
    }

    public void setDsRight(Float dsRight) {
        this.dsRight = dsRight;
    }

    public Float getDsLeft() {
        return dsLeft;
    }

    public void setDsLeft(Float dsLeft) {
        this.dsLeft = dsLeft;
    }

    public Float getDcRight() {
        return dcRight;
    }

    public void setDcRight(Float dcRight) {
        this.dcRight = dcRight;
    }

    public Float getDcLeft() {
        return dcLeft;
    }

    public void setDcLeft(Float dcLeft) {
        this.dcLeft = dcLeft;
    }

    public Float getAxiesRight() {
        return axiesRight;
    }

    public void setAxiesRight(Float axiesRight) {
        this.axiesRight = axiesRight;
    }

    public Float getAxiesLeft() {
        return axiesLeft;
    }

    public void setAxiesLeft(Float axiesLeft) {
        this.axiesLeft = axiesLeft;
    }

    public Float getRightDs2() {
        return rightDs2;
    }

    public void setRightDs2(Float rightDs2) {
        this.rightDs2 = rightDs2;
    }

    public Float getLeftDs2() {
        return leftDs2;
    }

    public void setLeftDs2(Float leftDs2) {
        this.leftDs2 = leftDs2;
    }

    public Float getRightDc2() {
        return rightDc2;
    }

    public void setRightDc2(Float rightDc2) {
        this.rightDc2 = rightDc2;
    }

    public Float getLeftDc2() {
        return leftDc2;
    }

    public void setLeftDc2(Float leftDc2) {
        this.leftDc2 = leftDc2;
    }

    public Float getRightAxies2() {
        return rightAxies2;
    }

    public void setRightAxies2(Float rightAxies2) {
        this.rightAxies2 = rightAxies2;
    }

    public Float getLeftAxies2() {
        return leftAxies2;
    }

    public void setLeftAxies2(Float leftAxies2) {
        this.leftAxies2 = leftAxies2;
    }

    public Float getRightDs3() {
        return rightDs3;
    }

    public void setRightDs3(Float rightDs3) {
        this.rightDs3 = rightDs3;
    }

    public Float getLeftDs3() {
        return leftDs3;
    }

    public void setLeftDs3(Float leftDs3) {
        this.leftDs3 = leftDs3;
    }

    public Float getRightDc3() {
        return rightDc3;
    }

    public void setRightDc3(Float rightDc3) {
        this.rightDc3 = rightDc3;
    }

    public Float getLeftDc3() {
        return leftDc3;
    }

    public void setLeftDc3(Float leftDc3) {
        this.leftDc3 = leftDc3;
    }

    public Float getRightAxies3() {
        return rightAxies3;
    }

    public void setRightAxies3(Float rightAxies3) {
        this.rightAxies3 = rightAxies3;
    }

    public Float getLeftAxies3() {
        return leftAxies3;
    }

    public void setLeftAxies3(Float leftAxies3) {
        this.leftAxies3 = leftAxies3;
    }

    public Float getAvgRightDs() {
        return avgRightDs;
    }

    public void setAvgRightDs(Float avgRightDs) {
        this.avgRightDs = avgRightDs;
    }

    public Float getAvgLeftDs() {
        return avgLeftDs;
    }

    public void setAvgLeftDs(Float avgLeftDs) {
        this.avgLeftDs = avgLeftDs;
    }

    public Float getAvgRightDc() {
        return avgRightDc;
    }

    public void setAvgRightDc(Float avgRightDc) {
        this.avgRightDc = avgRightDc;
    }

    public Float getAvgLeftDc() {
        return avgLeftDc;
    }

    public void setAvgLeftDc(Float avgLeftDc) {
        this.avgLeftDc = avgLeftDc;
    }

    public Float getAvgRightAxis() {
        return avgRightAxis;
    }

    public void setAvgRightAxis(Float avgRightAxis) {
        this.avgRightAxis = avgRightAxis;
    }

    public Float getAvgLeftAxis() {
        return avgLeftAxis;
    }

    public void setAvgLeftAxis(Float avgLeftAxis) {
        this.avgLeftAxis = avgLeftAxis;
    }

    public Boolean getProofreadResult() {
        return proofreadResult;
    }

    public void setProofreadResult(Boolean proofreadResult) {
        this.proofreadResult = proofreadResult;
    }

    public String getNotStandardReason() {
        return notStandardReason;
    }

    public void setNotStandardReason(String notStandardReason) {
        this.notStandardReason = notStandardReason;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }
}
