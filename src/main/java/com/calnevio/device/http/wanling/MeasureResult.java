/*
 * Holds one measurement item from the wanling device's data request, as Gson parses it from the
 * Items list. HttpService.postData reads PD, the LDS, LDC and LAxis values and their right-eye
 * counterparts, plus LSE and RSE, and copies them into an EyeResultBean. Other fields are parsed
 * and kept but not read there.
 */
package com.calnevio.device.http.wanling;

/**
 * Primitive int and boolean fields default to 0 and false when their keys are missing. An absent
 * LAxis therefore becomes "0" after String.valueOf in postData, which looks the same as a real
 * zero.
 */
public  class MeasureResult {


    /**
     * 设备种类
     */
    private String DevType;
    /**
     * 设备编码
     */
    private String DevCode;
    /**
     * 结果唯一编码
     */
    private String RecordID;
    /**
     * 年龄
     */
    private String AgeRange;
    /**
     * No field here has a SerializedName annotation, so each JSON key must match its field name
     * exactly, including case, for example ClientNum.
     */
    private String ClientNum;
    /**
     * 条码
     */
    private String Barcode;
    /**
     * 时间
     */
    private String Time;
    /**
     * 瞳距
     */
    int PD;
    /**
     * 左眼瞳孔直径
     */
    private String LPupil;
    /**
     * Copied unchanged by postData into EyeResultBean through setOlEal.
     */
    private String LSE;
    /**
     * 左眼球镜
     */
    private String LDS;
    /**
     * 左眼柱镜
     */
    private String LDC;

    /**
     * 左眼柱镜的轴位
     */
    int LAxis;
    /**
     * 左眼注视点的水平坐标
     */
    int LGazeH;
    /**
     * 左眼注视点的垂直坐标
     */
    int LGazeV;
    /**
     * 左眼的眼睑下垂 true/false
     */
    boolean LPtosis;
    /**
     * 右眼瞳孔直径
     */
    private String RPupil;
    /**
     * Copied unchanged by postData into EyeResultBean through setOrEar.
     */
    private String RSE;
    /**
     * 右眼球镜
     */
    private String RDS;
    /**
     * 右眼柱镜
     */
    private String RDC;
    /**
     * 右眼柱镜的轴位
     */
    int RAxis;
    /**
     * 右眼注视点的水平坐标
     */
    int  RGazeH;
    /**
     * 右眼注视点的垂直坐标
     */
    int RGazeV;
    /**
     * 右眼的眼睑下垂 true/false
     */
    boolean RPtosis;

    public String getDevType() {
        return DevType;
    }

    public void setDevType(String devType) {
        DevType = devType;
    }

    public String getDevCode() {
        return DevCode;
    }

    public void setDevCode(String devCode) {
        DevCode = devCode;
    }

    public String getRecordID() {
        return RecordID;
    }

    public void setRecordID(String recordID) {
        RecordID = recordID;
    }

    public String getAgeRange() {
        return AgeRange;
    }

    public void setAgeRange(String ageRange) {
        AgeRange = ageRange;
    }

    public String getClientNum() {
        return ClientNum;
    }

    public void setClientNum(String clientNum) {
        ClientNum = clientNum;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    /**
     * Returns 0 when the payload omitted PD; postData then stores it as the string "0".
     */
    public int getPD() {
        return PD;
    }

    public void setPD(int PD) {
        this.PD = PD;
    }

    public String getLPupil() {
        return LPupil;
    }

    public void setLPupil(String LPupil) {
        this.LPupil = LPupil;
    }

    public String getLSE() {
        return LSE;
    }

    public void setLSE(String LSE) {
        this.LSE = LSE;
    }

    public String getLDS() {
        return LDS;
    }

    public void setLDS(String LDS) {
        this.LDS = LDS;
    }

    public String getLDC() {
        return LDC;
    }

    public void setLDC(String LDC) {
        this.LDC = LDC;
    }

    /**
     * Axis values are plain ints, so a fractional JSON number such as 90.5 makes Gson throw;
     * HttpService catches that and answers Not Found.
     */
    public int getLAxis() {
        return LAxis;
    }

    public void setLAxis(int LAxis) {
        this.LAxis = LAxis;
    }

    public int getLGazeH() {
        return LGazeH;
    }

    public void setLGazeH(int LGazeH) {
        this.LGazeH = LGazeH;
    }

    public int getLGazeV() {
        return LGazeV;
    }

    public void setLGazeV(int LGazeV) {
        this.LGazeV = LGazeV;
    }

    /**
     * A missing LPtosis key reads as false, the same as an explicit false.
     */
    public boolean isLPtosis() {
        return LPtosis;
    }

    public void setLPtosis(boolean LPtosis) {
        this.LPtosis = LPtosis;
    }

    public String getRPupil() {
        return RPupil;
    }

    public void setRPupil(String RPupil) {
        this.RPupil = RPupil;
    }

    public String getRSE() {
        return RSE;
    }

    public void setRSE(String RSE) {
        this.RSE = RSE;
    }

    public String getRDS() {
        return RDS;
    }

    public void setRDS(String RDS) {
        this.RDS = RDS;
    }

    public String getRDC() {
        return RDC;
    }

    public void setRDC(String RDC) {
        this.RDC = RDC;
    }

    public int getRAxis() {
        return RAxis;
    }

    public void setRAxis(int RAxis) {
        this.RAxis = RAxis;
    }

    public int getRGazeH() {
        return RGazeH;
    }

    public void setRGazeH(int RGazeH) {
        this.RGazeH = RGazeH;
    }

    public int getRGazeV() {
        return RGazeV;
    }

    public void setRGazeV(int RGazeV) {
        this.RGazeV = RGazeV;
    }

    public boolean isRPtosis() {
        return RPtosis;
    }

    public void setRPtosis(boolean RPtosis) {
        this.RPtosis = RPtosis;
    }
}
