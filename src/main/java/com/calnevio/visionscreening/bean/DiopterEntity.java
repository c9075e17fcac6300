/*
 * Holds one set of screening readings tied to a studentCard as a plain mutable bean. It has
 * per-eye Axis, Dc and Ds values in an avg set and three numbered sets, plus Se, pd, cva and
 * naked-vision values, device and plan fields, and a school id. Every numeric reading is a boxed
 * Float, so an absent value stays null rather than becoming zero, while proofreadResult is a
 * primitive that starts false. Setters store whatever they are given, with no range check or
 * cross-field logic, and toString prints every field in one line.
 */
package com.calnevio.visionscreening.bean;

/**
 * No equals or hashCode is defined, so two instances with identical readings still compare unequal
 * and hash by identity.
 */
public class DiopterEntity {
    /**
     * The avg group repeats the Axis, Dc and Ds trio for each eye. Nothing in this class derives
     * it from the one, two and three groups, so callers must set it themselves and keep it
     * consistent.
     */
    private Float avgLeftAxis;
    private Float avgLeftDc;
    private Float avgLeftDs;
    private Float avgRightAxis;
    private Float avgRightDc;
    private Float avgRightDs;
    /**
     * The one, two and three groups each hold a separate left and right trio of the same three
     * readings, giving 18 fields that differ only by prefix. Adding a fourth set would need new
     * fields, accessors and toString entries.
     */
    private Float oneLeftAxis;
    private Float oneLeftDc;
    private Float oneLeftDs;
    private Float oneRightAxis;
    private Float oneRightDc;
    private Float oneRightDs;
    private Float twoLeftAxis;
    private Float twoLeftDc;
    private Float twoLeftDs;
    private Float twoRightAxis;
    private Float twoRightDc;
    private Float twoRightDs;
    private Float threeLeftAxis;
    private Float threeLeftDc;
    private Float threeLeftDs;
    private Float threeRightAxis;
    private Float threeRightDc;
    private Float threeRightDs;
    /**
     * rightSe and leftSe are separate from avgRightSe and avgLeftSe, which are declared further
     * down, and the class stores all four independently.
     */
    private Float rightSe;
    private Float leftSe;
    /**
     * pd, the cva values and the naked-vision values are stored as given, and null means unset.
     * Unboxing any of them into a float without a null check throws NullPointerException.
     */
    private Float pd;
    private Float cvaLeft;
    private Float cvaRight;
    private Float nakedVisionLeft;
    private Float nakedVisionRight;
    private Float avgLeftSe;
    private Float avgRightSe;
    /**
     * This is a free-form String. toString wraps it in single quotes, so an unset value prints as
     * 'null'.
     */
    private String reserve1;

    /**
     * This is a primitive boolean, so unlike the Float fields it cannot be null and reads false
     * until setProofreadResult is called. Its getter uses the isX form rather than getX.
     */
    private boolean proofreadResult;
    /**
     * deviceName and deviceNo are independent free-form Strings; nothing here ties one to the
     * other or checks that both are set.
     */
    private String deviceName;
    private String deviceNo;
    private String refractReason;
    /**
     * examDate is kept as text and is not parsed or format-checked here, so any string, including
     * null or empty, is accepted.
     */
    private String examDate;
    /**
     * planCode, studentCard and refractStatus are likewise plain Strings with no validation; any
     * matching against other records is left to callers.
     */
    private String planCode;
    private String studentCard;
    private String refractStatus;
    /**
     * Null when the student has none (StudentData keeps it as a nullable Long).
     */
    private Long schoolId;

    /**
     * Every getter returns its field directly and every setter overwrites it. A Float read through
     * these accessors may therefore be null and needs a check before arithmetic or comparison.
     */
    public Float getAvgLeftAxis() {
        return avgLeftAxis;
    }

    public void setAvgLeftAxis(Float avgLeftAxis) {
        this.avgLeftAxis = avgLeftAxis;
    }

    public Float getAvgLeftDc() {
        return avgLeftDc;
    }

    public void setAvgLeftDc(Float avgLeftDc) {
        this.avgLeftDc = avgLeftDc;
    }

    public Float getAvgLeftDs() {
        return avgLeftDs;
    }

    public void setAvgLeftDs(Float avgLeftDs) {
        this.avgLeftDs = avgLeftDs;
    }

    public Float getAvgRightAxis() {
        return avgRightAxis;
    }

    public void setAvgRightAxis(Float avgRightAxis) {
        this.avgRightAxis = avgRightAxis;
    }

    public Float getAvgRightDc() {
        return avgRightDc;
    }

    public void setAvgRightDc(Float avgRightDc) {
        this.avgRightDc = avgRightDc;
    }

    public Float getAvgRightDs() {
        return avgRightDs;
    }

    public void setAvgRightDs(Float avgRightDs) {
        this.avgRightDs = avgRightDs;
    }

    public Float getOneLeftAxis() {
        return oneLeftAxis;
    }

    public void setOneLeftAxis(Float oneLeftAxis) {
        this.oneLeftAxis = oneLeftAxis;
    }

    public Float getOneLeftDc() {
        return oneLeftDc;
    }

    public void setOneLeftDc(Float oneLeftDc) {
        this.oneLeftDc = oneLeftDc;
    }

    public Float getOneLeftDs() {
        return oneLeftDs;
    }

    public void setOneLeftDs(Float oneLeftDs) {
        this.oneLeftDs = oneLeftDs;
    }

    public Float getOneRightAxis() {
        return oneRightAxis;
    }

    public void setOneRightAxis(Float oneRightAxis) {
        this.oneRightAxis = oneRightAxis;
    }

    public Float getOneRightDc() {
        return oneRightDc;
    }

    public void setOneRightDc(Float oneRightDc) {
        this.oneRightDc = oneRightDc;
    }

    public Float getOneRightDs() {
        return oneRightDs;
    }

    public void setOneRightDs(Float oneRightDs) {
        this.oneRightDs = oneRightDs;
    }

    public Float getTwoLeftAxis() {
        return twoLeftAxis;
    }

    public void setTwoLeftAxis(Float twoLeftAxis) {
        this.twoLeftAxis = twoLeftAxis;
    }

    public Float getTwoLeftDc() {
        return twoLeftDc;
    }

    public void setTwoLeftDc(Float twoLeftDc) {
        this.twoLeftDc = twoLeftDc;
    }

    public Float getTwoLeftDs() {
        return twoLeftDs;
    }

    public void setTwoLeftDs(Float twoLeftDs) {
        this.twoLeftDs = twoLeftDs;
    }

    public Float getTwoRightAxis() {
        return twoRightAxis;
    }

    public void setTwoRightAxis(Float twoRightAxis) {
        this.twoRightAxis = twoRightAxis;
    }

    public Float getTwoRightDc() {
        return twoRightDc;
    }

    public void setTwoRightDc(Float twoRightDc) {
        this.twoRightDc = twoRightDc;
    }

    public Float getTwoRightDs() {
        return twoRightDs;
    }

    public void setTwoRightDs(Float twoRightDs) {
        this.twoRightDs = twoRightDs;
    }

    public Float getThreeLeftAxis() {
        return threeLeftAxis;
    }

    public void setThreeLeftAxis(Float threeLeftAxis) {
        this.threeLeftAxis = threeLeftAxis;
    }

    public Float getThreeLeftDc() {
        return threeLeftDc;
    }

    public void setThreeLeftDc(Float threeLeftDc) {
        this.threeLeftDc = threeLeftDc;
    }

    public Float getThreeLeftDs() {
        return threeLeftDs;
    }

    public void setThreeLeftDs(Float threeLeftDs) {
        this.threeLeftDs = threeLeftDs;
    }

    public Float getThreeRightAxis() {
        return threeRightAxis;
    }

    public void setThreeRightAxis(Float threeRightAxis) {
        this.threeRightAxis = threeRightAxis;
    }

    public Float getThreeRightDc() {
        return threeRightDc;
    }

    public void setThreeRightDc(Float threeRightDc) {
        this.threeRightDc = threeRightDc;
    }

    public Float getThreeRightDs() {
        return threeRightDs;
    }

    public void setThreeRightDs(Float threeRightDs) {
        this.threeRightDs = threeRightDs;
    }

    public Float getRightSe() {
        return rightSe;
    }

    public void setRightSe(Float rightSe) {
        this.rightSe = rightSe;
    }

    public Float getLeftSe() {
        return leftSe;
    }

    public void setLeftSe(Float leftSe) {
        this.leftSe = leftSe;
    }

    public Float getPd() {
        return pd;
    }

    public void setPd(Float pd) {
        this.pd = pd;
    }

    public Float getCvaLeft() {
        return cvaLeft;
    }

    public void setCvaLeft(Float cvaLeft) {
        this.cvaLeft = cvaLeft;
    }

    public Float getCvaRight() {
        return cvaRight;
    }

    public void setCvaRight(Float cvaRight) {
        this.cvaRight = cvaRight;
    }

    public Float getNakedVisionLeft() {
        return nakedVisionLeft;
    }

    public void setNakedVisionLeft(Float nakedVisionLeft) {
        this.nakedVisionLeft = nakedVisionLeft;
    }

    public Float getNakedVisionRight() {
        return nakedVisionRight;
    }

    public void setNakedVisionRight(Float nakedVisionRight) {
        this.nakedVisionRight = nakedVisionRight;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public Float getAvgLeftSe() {
        return avgLeftSe;
    }

    public void setAvgLeftSe(Float avgLeftSe) {
        this.avgLeftSe = avgLeftSe;
    }

    public Float getAvgRightSe() {
        return avgRightSe;
    }

    public void setAvgRightSe(Float avgRightSe) {
        this.avgRightSe = avgRightSe;
    }

    public boolean isProofreadResult() {
        return proofreadResult;
    }

    public void setProofreadResult(boolean proofreadResult) {
        this.proofreadResult = proofreadResult;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getRefractReason() {
        return refractReason;
    }

    public void setRefractReason(String refractReason) {
        this.refractReason = refractReason;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getStudentCard() {
        return studentCard;
    }

    public void setStudentCard(String studentCard) {
        this.studentCard = studentCard;
    }

    public String getRefractStatus() {
        return refractStatus;
    }

    public void setRefractStatus(String refractStatus) {
        this.refractStatus = refractStatus;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Builds a single line naming all 43 fields. String fields are wrapped in single quotes and
     * the Float, boolean and Long fields are not, so a null String prints as 'null' while a null
     * Float prints as null.
     */
    @Override
    public String toString() {
        // Entries follow accessor order rather than declaration order, with reserve1 printed ahead
        // of avgLeftSe and avgRightSe. For example, a freshly built instance prints
        // avgLeftAxis=null for every Float, reserve1='null', proofreadResult=false and
        // schoolId=null.
        return "DiopterEntity{" +
                "avgLeftAxis=" + avgLeftAxis +
                ", avgLeftDc=" + avgLeftDc +
                ", avgLeftDs=" + avgLeftDs +
                ", avgRightAxis=" + avgRightAxis +
                ", avgRightDc=" + avgRightDc +
                ", avgRightDs=" + avgRightDs +
                ", oneLeftAxis=" + oneLeftAxis +
                ", oneLeftDc=" + oneLeftDc +
                ", oneLeftDs=" + oneLeftDs +
                ", oneRightAxis=" + oneRightAxis +
                ", oneRightDc=" + oneRightDc +
                ", oneRightDs=" + oneRightDs +
                ", twoLeftAxis=" + twoLeftAxis +
                ", twoLeftDc=" + twoLeftDc +
                ", twoLeftDs=" + twoLeftDs +
                ", twoRightAxis=" + twoRightAxis +
                ", twoRightDc=" + twoRightDc +
                ", twoRightDs=" + twoRightDs +
                ", threeLeftAxis=" + threeLeftAxis +
                ", threeLeftDc=" + threeLeftDc +
                ", threeLeftDs=" + threeLeftDs +
                ", threeRightAxis=" + threeRightAxis +
                ", threeRightDc=" + threeRightDc +
                ", threeRightDs=" + threeRightDs +
                ", rightSe=" + rightSe +
                ", leftSe=" + leftSe +
                ", pd=" + pd +
                ", cvaLeft=" + cvaLeft +
                ", cvaRight=" + cvaRight +
                ", nakedVisionLeft=" + nakedVisionLeft +
                ", nakedVisionRight=" + nakedVisionRight +
                ", reserve1='" + reserve1 + '\'' +
                ", avgLeftSe=" + avgLeftSe +
                ", avgRightSe=" + avgRightSe +
                ", proofreadResult=" + proofreadResult +
                ", deviceName='" + deviceName + '\'' +
                ", deviceNo='" + deviceNo + '\'' +
                ", refractReason='" + refractReason + '\'' +
                ", examDate='" + examDate + '\'' +
                ", planCode='" + planCode + '\'' +
                ", studentCard='" + studentCard + '\'' +
                ", refractStatus='" + refractStatus + '\'' +
                ", schoolId=" + schoolId +
                '}';
    }

}
