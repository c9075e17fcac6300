/*
 * Read-only record of one student, exposed only through getters with no setters or constructor, so
 * its values are set by whatever fills the fields directly.
 */
package com.calnevio.visionscreening.bean;

/**
 * One student of a downloaded task (element of PlanBaseBean's student body). gender uses the
 * StudentData.sex values (1 male, 0 female).
 */
public class StuDTO {
    /**
     * The boxed fields (age, classId, isSpot, schoolId) read null when never set, so callers must
     * check them before unboxing.
     */
    private Integer age;
    private String birthday;
    private String cardNo;
    private Long classId;
    private String className;
    /**
     * A primitive int, so an unset gender reads 0, which is the female value, and a missing value
     * can't be told apart from a real one.
     */
    private int gender;
    private String gradeName;
    private Integer isSpot;
    private Long schoolId;
    private String schoolName;
    private String studentName;

    public Integer getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardNo() {
        return cardNo;
    }

    public Long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getGender() {
        return gender;
    }

    public String getGradeName() {
        return gradeName;
    }

    public Integer getIsSpot() {
        return isSpot;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStudentName() {
        return studentName;
    }
}
