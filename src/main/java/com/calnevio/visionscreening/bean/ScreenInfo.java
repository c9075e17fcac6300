/*
 * Carries one screening record as plain data. ScreenInfo wraps a single ScreeningPlanInfoEntity,
 * and that nested class stores a student's per-eye vision and refraction readings along with
 * identifying strings such as plan code, student card, device and exam date. Values go in only
 * through setters and come out through getters. Nothing here computes, checks or derives one field
 * from another, so averages, Se values and statuses must all be filled in by the caller. Both
 * toString methods build a single line by string concatenation.
 */
package com.calnevio.visionscreening.bean;

/**
 * A thin wrapper around one entity; the getter returns the stored reference itself, so changes
 * made through it are seen by every holder of this ScreenInfo.
 */
public class ScreenInfo {

    /**
     * Null until setScreeningPlanInfo is called, so code that reads nested fields must set it
     * first or check for null.
     */
    private ScreeningPlanInfoEntity screeningPlanInfo;

    public ScreeningPlanInfoEntity getScreeningPlanInfo() {
        return screeningPlanInfo;
    }

    public void setScreeningPlanInfo(ScreeningPlanInfoEntity screeningPlanInfo) {
        this.screeningPlanInfo = screeningPlanInfo;
    }

    /**
     * Concatenating the nested entity calls its toString; when no entity is set, the text null is
     * printed instead of an exception being thrown.
     */
    @Override
    public String toString() {
        return "ScreenInfo{" +
                "screeningPlanInfo=" + screeningPlanInfo +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer instance, e.g. new
     * ScreenInfo.ScreeningPlanInfoEntity(). Every numeric reading is a primitive, so an unset
     * value reads back as 0 or 0.0 and cannot be told apart from a measured zero. schoolId is the
     * only boxed number and stays null when unset.
     */
    public static class ScreeningPlanInfoEntity {
        /**
         * Boxed Long, so getSchoolId may return null, and unboxing that into a long throws
         * NullPointerException.
         */
        private Long schoolId;
        //校验
        private boolean proofreadResult;

        //矫正视力
        private float cvaLeft;
        /**
         * The vision values are float while the refraction values are double. Widening a float to
         * double keeps its binary error, e.g. 0.1f becomes 0.10000000149011612, so compare mixed
         * values with a tolerance rather than with ==.
         */
        private float cvaRight;
        //裸眼视力
        private float nakedVisionLeft;
        private float nakedVisionRight;

        /**
         * Stored exactly as given. No code here averages the numbered readings, so avgLeftSe need
         * not match leftSe or any of the one, two and three values.
         */
        private double avgLeftSe;
        private double avgRightSe;

        /**
         * Follows the bean "is" prefix for a boolean getter and returns false until set, because
         * the field is a primitive.
         */
        public boolean isProofreadResult() {
            return proofreadResult;
        }

        public void setProofreadResult(boolean proofreadResult) {
            this.proofreadResult = proofreadResult;
        }

        public double getAvgLeftSe() {
            return avgLeftSe;
        }

        public void setAvgLeftSe(double avgLeftSe) {
            this.avgLeftSe = avgLeftSe;
        }

        public double getAvgRightSe() {
            return avgRightSe;
        }

        public void setAvgRightSe(double avgRightSe) {
            this.avgRightSe = avgRightSe;
        }

        /**
         * For each eye the readings come in sets. The one, two and three fields each hold a
         * separate Axis, Dc and Ds reading, and the avg fields hold values supplied on their own.
         * The code keeps no link between the sets, so updating one reading leaves the avg fields
         * unchanged.
         */
        private double avgLeftAxis;
        private double avgLeftDc;
        private double avgLeftDs;
        private double avgRightAxis;
        private double avgRightDc;
        private double avgRightDs;
        /**
         * leftSe and rightSe are independent of avgLeftSe and avgRightSe, and each is set
         * separately by the caller.
         */
        private double leftSe;
        /**
         * The one, two and three groups repeat the same Axis, Dc and Ds layout for each eye. Any
         * new reading group needs its own field, getter, setter and toString entry.
         */
        private double oneLeftAxis;
        private double oneLeftDc;
        private double oneLeftDs;
        private double oneRightAxis;
        private double oneRightDc;
        private double oneRightDs;
        private double rightSe;
        private double threeLeftAxis;
        private double threeLeftDc;
        private double threeLeftDs;
        private double threeRightAxis;
        private double threeRightDc;
        private double threeRightDs;
        private double twoLeftAxis;
        private double twoLeftDc;
        private double twoLeftDs;
        private double twoRightAxis;
        private double twoRightDc;
        private double twoRightDs;
        /**
         * A single value for the record, not split into left and right like the other readings.
         */
        private double pd;
        /**
         * deviceName and deviceNo are both free strings with no check tying one to the other.
         */
        private String deviceName;
        private String deviceNo;
        /**
         * refractReason and refractStatus are free strings. No set of allowed values is enforced,
         * so a caller can store any text or null.
         */
        private String refractReason;
        /**
         * Kept as a String, so the date is neither parsed nor validated here, and whatever format
         * the caller supplies comes back unchanged.
         */
        private String examDate;
        /**
         * planCode and studentCard are accepted as given, including null or blank strings.
         */
        private String planCode;
        private String studentCard;
        private String refractStatus;

        public String getRefractStatus() {
            return refractStatus;
        }

        public void setRefractStatus(String refractStatus) {
            this.refractStatus = refractStatus;
        }

        /**
         * The avg accessors for each eye only store and return the field; none of them reads the
         * one, two or three values.
         */
        public double getAvgLeftAxis() {
            return avgLeftAxis;
        }

        public void setAvgLeftAxis(double avgLeftAxis) {
            this.avgLeftAxis = avgLeftAxis;
        }

        public double getAvgLeftDc() {
            return avgLeftDc;
        }

        public void setAvgLeftDc(double avgLeftDc) {
            this.avgLeftDc = avgLeftDc;
        }

        public double getAvgLeftDs() {
            return avgLeftDs;
        }

        public void setAvgLeftDs(double avgLeftDs) {
            this.avgLeftDs = avgLeftDs;
        }

        public double getAvgRightAxis() {
            return avgRightAxis;
        }

        public void setAvgRightAxis(double avgRightAxis) {
            this.avgRightAxis = avgRightAxis;
        }

        public double getAvgRightDc() {
            return avgRightDc;
        }

        public void setAvgRightDc(double avgRightDc) {
            this.avgRightDc = avgRightDc;
        }

        public double getAvgRightDs() {
            return avgRightDs;
        }

        public void setAvgRightDs(double avgRightDs) {
            this.avgRightDs = avgRightDs;
        }

        public double getLeftSe() {
            return leftSe;
        }

        public void setLeftSe(double leftSe) {
            this.leftSe = leftSe;
        }

        /**
         * The numbered accessors below differ only in which field they touch; a setter changes
         * that one field and nothing else.
         */
        public double getOneLeftAxis() {
            return oneLeftAxis;
        }

        public void setOneLeftAxis(double oneLeftAxis) {
            this.oneLeftAxis = oneLeftAxis;
        }

        public double getOneLeftDc() {
            return oneLeftDc;
        }

        public void setOneLeftDc(double oneLeftDc) {
            this.oneLeftDc = oneLeftDc;
        }

        public double getOneLeftDs() {
            return oneLeftDs;
        }

        public void setOneLeftDs(double oneLeftDs) {
            this.oneLeftDs = oneLeftDs;
        }

        public double getOneRightAxis() {
            return oneRightAxis;
        }

        public void setOneRightAxis(double oneRightAxis) {
            this.oneRightAxis = oneRightAxis;
        }

        public double getOneRightDc() {
            return oneRightDc;
        }

        public void setOneRightDc(double oneRightDc) {
            this.oneRightDc = oneRightDc;
        }

        public double getOneRightDs() {
            return oneRightDs;
        }

        public void setOneRightDs(double oneRightDs) {
            this.oneRightDs = oneRightDs;
        }

        public double getRightSe() {
            return rightSe;
        }

        public void setRightSe(double rightSe) {
            this.rightSe = rightSe;
        }

        public double getThreeLeftAxis() {
            return threeLeftAxis;
        }

        public void setThreeLeftAxis(double threeLeftAxis) {
            this.threeLeftAxis = threeLeftAxis;
        }

        public double getThreeLeftDc() {
            return threeLeftDc;
        }

        public void setThreeLeftDc(double threeLeftDc) {
            this.threeLeftDc = threeLeftDc;
        }

        public double getThreeLeftDs() {
            return threeLeftDs;
        }

        public void setThreeLeftDs(double threeLeftDs) {
            this.threeLeftDs = threeLeftDs;
        }

        public double getThreeRightAxis() {
            return threeRightAxis;
        }

        public void setThreeRightAxis(double threeRightAxis) {
            this.threeRightAxis = threeRightAxis;
        }

        public double getThreeRightDc() {
            return threeRightDc;
        }

        public void setThreeRightDc(double threeRightDc) {
            this.threeRightDc = threeRightDc;
        }

        public double getThreeRightDs() {
            return threeRightDs;
        }

        public void setThreeRightDs(double threeRightDs) {
            this.threeRightDs = threeRightDs;
        }

        public double getTwoLeftAxis() {
            return twoLeftAxis;
        }

        public void setTwoLeftAxis(double twoLeftAxis) {
            this.twoLeftAxis = twoLeftAxis;
        }

        public double getTwoLeftDc() {
            return twoLeftDc;
        }

        public void setTwoLeftDc(double twoLeftDc) {
            this.twoLeftDc = twoLeftDc;
        }

        public double getTwoLeftDs() {
            return twoLeftDs;
        }

        public void setTwoLeftDs(double twoLeftDs) {
            this.twoLeftDs = twoLeftDs;
        }

        public double getTwoRightAxis() {
            return twoRightAxis;
        }

        public void setTwoRightAxis(double twoRightAxis) {
            this.twoRightAxis = twoRightAxis;
        }

        public double getTwoRightDc() {
            return twoRightDc;
        }

        public void setTwoRightDc(double twoRightDc) {
            this.twoRightDc = twoRightDc;
        }

        public double getTwoRightDs() {
            return twoRightDs;
        }

        public void setTwoRightDs(double twoRightDs) {
            this.twoRightDs = twoRightDs;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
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

        /**
         * Returns 0.0 when never set, the same as any other unset primitive reading.
         */
        public double getPd() {
            return pd;
        }

        public void setPd(double pd) {
            this.pd = pd;
        }

        /**
         * May return null; see the field.
         */
        public Long getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Long schoolId) {
            this.schoolId = schoolId;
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

        /**
         * The vision getters return float, so a caller that stores the result in a double widens
         * it as described at the fields.
         */
        public float getCvaLeft() {
            return cvaLeft;
        }

        public void setCvaLeft(float cvaLeft) {
            this.cvaLeft = cvaLeft;
        }

        public float getCvaRight() {
            return cvaRight;
        }

        public void setCvaRight(float cvaRight) {
            this.cvaRight = cvaRight;
        }

        public float getNakedVisionLeft() {
            return nakedVisionLeft;
        }

        public void setNakedVisionLeft(float nakedVisionLeft) {
            this.nakedVisionLeft = nakedVisionLeft;
        }

        public float getNakedVisionRight() {
            return nakedVisionRight;
        }

        public void setNakedVisionRight(float nakedVisionRight) {
            this.nakedVisionRight = nakedVisionRight;
        }

        /**
         * Lists every field, including glasses, which is declared further down; Java lets a method
         * read a field declared later in the class. String fields are wrapped in single quotes and
         * numbers and booleans are not, so an unset string prints as 'null'.
         */
        @Override
        public String toString() {
            return "DiopterEntity{" +
                    "avgLeftAxis=" + avgLeftAxis +
                    ", glasses=" + glasses +
                    ", avgLeftDc=" + avgLeftDc +
                    ", avgLeftDs=" + avgLeftDs +
                    ", avgRightAxis=" + avgRightAxis +
                    ", avgRightDc=" + avgRightDc +
                    ", avgRightDs=" + avgRightDs +
                    ", leftSe=" + leftSe +
                    ", oneLeftAxis=" + oneLeftAxis +
                    ", oneLeftDc=" + oneLeftDc +
                    ", oneLeftDs=" + oneLeftDs +
                    ", oneRightAxis=" + oneRightAxis +
                    ", oneRightDc=" + oneRightDc +
                    ", oneRightDs=" + oneRightDs +
                    ", rightSe=" + rightSe +
                    ", threeLeftAxis=" + threeLeftAxis +
                    ", threeLeftDc=" + threeLeftDc +
                    ", threeLeftDs=" + threeLeftDs +
                    ", threeRightAxis=" + threeRightAxis +
                    ", threeRightDc=" + threeRightDc +
                    ", threeRightDs=" + threeRightDs +
                    ", twoLeftAxis=" + twoLeftAxis +
                    ", twoLeftDc=" + twoLeftDc +
                    ", twoLeftDs=" + twoLeftDs +
                    ", twoRightAxis=" + twoRightAxis +
                    ", twoRightDc=" + twoRightDc +
                    ", twoRightDs=" + twoRightDs +
                    ", pd=" + pd +
                    ", cvaLeft=" + cvaLeft +
                    ", cvaRight=" + cvaRight +
                    ", nakedVisionLeft=" + nakedVisionLeft +
                    ", nakedVisionRight=" + nakedVisionRight +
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

        /**
         * A primitive int that defaults to 0. The code gives no meaning to any particular value.
         */
        private int glasses;

        public int getGlasses() {
            return glasses;
        }

        public void setGlasses(int glasses) {
            this.glasses = glasses;
        }
    }
}
