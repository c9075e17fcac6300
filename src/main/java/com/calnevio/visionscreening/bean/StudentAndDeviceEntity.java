/*
 * Pairs one StudentData with an int screening status for that student. The status starts at 0 and
 * changes only through its setter.
 */
package com.calnevio.visionscreening.bean;

import com.calnevio.visionscreening.database.entity.StudentData;

public class StudentAndDeviceEntity {
    /**
     * The explicit 0 matches the int default, so a new entity reports status 0 until it is set.
     */
    private int isCheckedEyeTest = 0;//筛查状态
    private StudentData screeningStudentLocal;

    public int getIsCheckedEyeTest() {
        return isCheckedEyeTest;
    }

    public void setIsCheckedEyeTest(int isCheckedEyeTest) {
        this.isCheckedEyeTest = isCheckedEyeTest;
    }

    public StudentData getScreeningStudentLocal() {
        return screeningStudentLocal;
    }

    public void setScreeningStudentLocal(StudentData screeningStudentLocal) {
        this.screeningStudentLocal = screeningStudentLocal;
    }

    /**
     * Labels the status getIsCheckedEyeTest in its output and prints null for an unset student.
     */
    @Override
    public String toString() {
        return "StudentAndDeviceEntity{" +
                "getIsCheckedEyeTest=" + isCheckedEyeTest +
                ", screeningStudentLocal=" + screeningStudentLocal +
                '}';
    }
}
