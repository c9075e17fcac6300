package com.calnevio.visionscreening.bean;

/**
 * Data of GET /app/versionExamine/getStudentListInfo. Nothing reads its content.
 */
public class ClassScreeningBean {
}
