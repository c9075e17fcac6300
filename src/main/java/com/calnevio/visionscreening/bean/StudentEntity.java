/*
 * Wraps a single StudentData reference that is null until set. The getter returns that same
 * object, not a copy.
 */
package com.calnevio.visionscreening.bean;

import com.calnevio.visionscreening.database.entity.StudentData;

public class StudentEntity {
    private StudentData screeningStudentLocal;

    public StudentData getScreeningStudentLocal() {
        return screeningStudentLocal;
    }

    public void setScreeningStudentLocal(StudentData screeningStudentLocal) {
        this.screeningStudentLocal = screeningStudentLocal;
    }
}
