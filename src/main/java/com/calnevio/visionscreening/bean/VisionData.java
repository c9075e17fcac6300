/*
 * Holds vision readings and a reason as strings, each starting as an empty string rather than
 * null.
 */
package com.calnevio.visionscreening.bean;

public class VisionData {
    public String  nakedVisionLeft = "";  //左眼裸眼视力
    public String  nakedVisionRight = ""; //右眼裸眼视力
    public String correctVisionLeft = ""; //左眼矫正视力
    public String correctVisionRight = "";
    public String visionReason = ""; //无法获取视力的原因
}
