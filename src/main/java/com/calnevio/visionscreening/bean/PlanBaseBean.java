package com.calnevio.visionscreening.bean;

import java.util.LinkedHashMap;

/**
 * Data of POST /app/siftTask/planBaseInfo. studentBody is the compressed JSON array of StuDTO
 * (see GZIPUtils.uncompress).
 */
public class PlanBaseBean {
    private LinkedHashMap classBody;
    private String studentBody;

    public LinkedHashMap getClassBody() {
        return classBody;
    }

    public String getStudentBody() {
        return studentBody;
    }
}
