/*
 * Flat record that pairs a card number and a plan id with two counts. It has plain void setters
 * and a toString of all four fields.
 */
package com.calnevio.device.database.models;

public class VisionDiopterUploadModel {

    private String cardNo;
    /**
     * planId is a long while the two counts are ints. All numbers default to 0 and cardNo to null
     * until set.
     */
    private long planId;
    private int diopterCount;
    private int visionCount;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public long getPlanId() {
        return planId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public int getDiopterCount() {
        return diopterCount;
    }

    public void setDiopterCount(int diopterCount) {
        this.diopterCount = diopterCount;
    }

    public int getVisionCount() {
        return visionCount;
    }

    public void setVisionCount(int visionCount) {
        this.visionCount = visionCount;
    }

    /**
     * Prints cardNo in quotes and the three numbers bare.
     */
    @Override
    public String toString() {
        return "VisionDiopterUploadModel{" +
                "cardNo='" + cardNo + '\'' +
                ", planId=" + planId +
                ", diopterCount=" + diopterCount +
                ", visionCount=" + visionCount +
                '}';
    }
}
