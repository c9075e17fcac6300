/*
 * Holds one record posted by the device handled under the A_HUOYAN code: person details plus a
 * nested measurement block for each eye. Gson fills it from the postData JSON in HttpService,
 * matching each capitalized JSON key to a field through SerializedName, and the object is then
 * posted on the event bus unchanged. Every field is a reference type, so any key absent from the
 * JSON leaves its field null, and readers must check before unboxing or dereferencing.
 */
package com.calnevio.device.http.wanling;

import com.google.gson.annotations.SerializedName;

/**
 * No toString override exists here, so HttpService's log line prints only the default class name
 * and hash code, not the field values.
 */
public class HYdata  {


    /**
     * Gson reads the key from the annotation, so renaming the Java field leaves parsing unchanged,
     * while editing the annotation value changes which JSON key is read.
     */
    @SerializedName("Name")
    private String name;

    /**
     * Boxed Integer, so a missing Gender key stays null rather than turning into 0.
     */
    @SerializedName("Gender")
    private Integer gender;

    @SerializedName("CardId")
    private String cardId;

    /**
     * Kept as raw text; no date parsing happens, so the value keeps whatever format the device
     * sends.
     */
    @SerializedName("BirthDate")
    private String birthDate;

    /**
     * The field is sN but its accessors are getSN and setSN; Gson ignores accessor names and uses
     * only the annotation.
     */
    @SerializedName("SN")
    private String sN;

    @SerializedName("No")
    private String no;

    @SerializedName("CreateTime")
    private String createTime;

    @SerializedName("Model")
    private String model;

    /**
     * Null when the JSON has no LeftEye object, and the same holds for RightEye below.
     */
    @SerializedName("LeftEye")
    private LeftEye leftEye;

    @SerializedName("RightEye")
    private RightEye rightEye;


    /**
     * Gson sets fields directly by reflection rather than through these setters, so the accessors
     * serve the rest of the app.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getSN() {
        return sN;
    }

    public void setSN(String sN) {
        this.sN = sN;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public LeftEye getLeftEye() {
        return leftEye;
    }

    public void setLeftEye(LeftEye leftEye) {
        this.leftEye = leftEye;
    }

    public RightEye getRightEye() {
        return rightEye;
    }

    public void setRightEye(RightEye rightEye) {
        this.rightEye = rightEye;
    }

    /**
     * RightEye and LeftEye declare the same keys and types; Gson maps each from its own JSON
     * object, so a change to one needs the same change in the other.
     */
    public static class RightEye {
        /**
         * Each number here is a boxed Float, so an absent key stays null instead of becoming 0.
         */
        @SerializedName("Axial")
        private Float axial;

        @SerializedName("Var")
        private Float var;

        @SerializedName("R1")
        private Float r1;

        @SerializedName("R2")
        private Float r2;

        @SerializedName("K1")
        private Float k1;

        @SerializedName("K2")
        private Float k2;

        @SerializedName("AvgR")
        private Float avgR;

        @SerializedName("AvgK")
        private Float avgK;

        @SerializedName("Deg1")
        private Float deg1;

        @SerializedName("Deg2")
        private Float deg2;

        /**
         * Cyl alone is a String, so its value is kept exactly as sent and no numeric conversion is
         * applied.
         */
        @SerializedName("Cyl")
        private String cyl;

        @SerializedName("CylDeg")
        private Float cylDeg;

        @SerializedName("AxialRatio")
        private Float axialRatio;

        /**
         * Returns the boxed value, possibly null; assigning it to a float without a check throws
         * NullPointerException.
         */
        public Float getAxial() {
            return axial;
        }

        public void setAxial(Float axial) {
            this.axial = axial;
        }

        public Float getVar() {
            return var;
        }

        public void setVar(Float var) {
            this.var = var;
        }

        public Float getR1() {
            return r1;
        }

        public void setR1(Float r1) {
            this.r1 = r1;
        }

        public Float getR2() {
            return r2;
        }

        public void setR2(Float r2) {
            this.r2 = r2;
        }

        public Float getK1() {
            return k1;
        }

        public void setK1(Float k1) {
            this.k1 = k1;
        }

        public Float getK2() {
            return k2;
        }

        public void setK2(Float k2) {
            this.k2 = k2;
        }

        public Float getAvgR() {
            return avgR;
        }

        public void setAvgR(Float avgR) {
            this.avgR = avgR;
        }

        public Float getAvgK() {
            return avgK;
        }

        public void setAvgK(Float avgK) {
            this.avgK = avgK;
        }

        public Float getDeg1() {
            return deg1;
        }

        public void setDeg1(Float deg1) {
            this.deg1 = deg1;
        }

        public Float getDeg2() {
            return deg2;
        }

        public void setDeg2(Float deg2) {
            this.deg2 = deg2;
        }

        public String getCyl() {
            return cyl;
        }

        public void setCyl(String cyl) {
            this.cyl = cyl;
        }

        public Float getCylDeg() {
            return cylDeg;
        }

        public void setCylDeg(Float cylDeg) {
            this.cylDeg = cylDeg;
        }

        public Float getAxialRatio() {
            return axialRatio;
        }

        public void setAxialRatio(Float axialRatio) {
            this.axialRatio = axialRatio;
        }
    }

    /**
     * Mirror of RightEye, filled from the LeftEye JSON object.
     */
    public static class LeftEye {
        @SerializedName("Axial")
        private Float axial;

        @SerializedName("Var")
        private Float var;

        @SerializedName("R1")
        private Float r1;

        @SerializedName("R2")
        private Float r2;

        @SerializedName("K1")
        private Float k1;

        @SerializedName("K2")
        private Float k2;

        @SerializedName("AvgR")
        private Float avgR;

        @SerializedName("AvgK")
        private Float avgK;

        @SerializedName("Deg1")
        private Float deg1;

        @SerializedName("Deg2")
        private Float deg2;

        /**
         * As in RightEye, Cyl stays text while every other value is a Float.
         */
        @SerializedName("Cyl")
        private String cyl;

        @SerializedName("CylDeg")
        private Float cylDeg;

        @SerializedName("AxialRatio")
        private Float axialRatio;

        public Float getAxial() {
            return axial;
        }

        public void setAxial(Float axial) {
            this.axial = axial;
        }

        public Float getVar() {
            return var;
        }

        public void setVar(Float var) {
            this.var = var;
        }

        public Float getR1() {
            return r1;
        }

        public void setR1(Float r1) {
            this.r1 = r1;
        }

        public Float getR2() {
            return r2;
        }

        public void setR2(Float r2) {
            this.r2 = r2;
        }

        public Float getK1() {
            return k1;
        }

        public void setK1(Float k1) {
            this.k1 = k1;
        }

        public Float getK2() {
            return k2;
        }

        public void setK2(Float k2) {
            this.k2 = k2;
        }

        public Float getAvgR() {
            return avgR;
        }

        public void setAvgR(Float avgR) {
            this.avgR = avgR;
        }

        public Float getAvgK() {
            return avgK;
        }

        public void setAvgK(Float avgK) {
            this.avgK = avgK;
        }

        public Float getDeg1() {
            return deg1;
        }

        public void setDeg1(Float deg1) {
            this.deg1 = deg1;
        }

        public Float getDeg2() {
            return deg2;
        }

        public void setDeg2(Float deg2) {
            this.deg2 = deg2;
        }

        public String getCyl() {
            return cyl;
        }

        public void setCyl(String cyl) {
            this.cyl = cyl;
        }

        public Float getCylDeg() {
            return cylDeg;
        }

        public void setCylDeg(Float cylDeg) {
            this.cylDeg = cylDeg;
        }

        public Float getAxialRatio() {
            return axialRatio;
        }

        public void setAxialRatio(Float axialRatio) {
            this.axialRatio = axialRatio;
        }
    }
}
