/*
 * Holds one student's identity, class and school details together with two result sets, vision and
 * refraction, each carrying its own inspector, inspector id, check time, device name, device
 * number and reason. Each field maps to a column of the entity table. Rows are keyed by an
 * autoincremented id and kept unique by card number through a descending unique index. The fields
 * are public and also reachable through getter and setter pairs that read or assign them directly,
 * so either route changes the same value.
 */
package com.calnevio.visionscreening.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * One student of the downloaded task (table STUDENT_DATA, see StudentDataDao). The field names are
 * also the JSON keys of the server's student lists and of the upload bodies.
 */
@Entity(indexes = {@Index(value = "cardNo DESC", unique = true)})
public class StudentData {
    // Boxed so it can be null before the first insert; SQLite then assigns the next id, and with
    // autoincrement an id freed by a delete is not handed out again.
    @Id(autoincrement = true)
    public Long id;
    // Primitive, so an unset value reads 0 rather than null. The upgrade helper likewise adds
    // primitive columns as NOT NULL DEFAULT 0, so rows that existed before such a column was added
    // also read 0.
    public int dataVersion;
    public String planCode;
    // age and birthday are stored independently; nothing in this class derives one from the other
    // or checks that they agree.
    public Integer age;
    public String birthday;
    // The unique index makes this the natural key of the table: inserting a second row with the
    // same card number fails with a constraint error. Rows whose card number is null do not clash,
    // because SQLite treats NULLs in a unique index as distinct.
    public String cardNo;
    // clazzId, clazzName and className are three separate columns. Nothing here keeps clazzName
    // and className in step, so code that reads one must not assume the other was set.
    public Long clazzId;
    public String clazzName;
    public String className;
    // Stored as an int code; a student built with the no-argument constructor has sex 0 until it
    // is set.
    public int sex;
    public String gradeName;
    // isSpot is a nullable Integer while spotCheckFlag is a primitive int, so isSpot can tell an
    // unset value apart from 0 and spotCheckFlag cannot.
    public Integer isSpot;
    public int spotCheckFlag;
    public Long schoolId;
    public String schoolName;
    public String studentName;
    public Integer glassesType;
    // Vision results come in left/right pairs of nullable Floats, and null is distinct from 0.
    // Unboxing a null one into a float throws NullPointerException, so readers must check for null
    // before doing arithmetic or comparisons.
    public Float nakedVisionLeft;
    public Float nakedVisionRight;
    public Float correctVisionLeft;
    public Float correctVisionRight;
    public Float okDegreesLeft;
    public Float okDegreesRight;
    // The refraction fields from refractInspector to refractReason mirror these six vision fields
    // one for one, with the same types.
    public String visionInspector;
    public Long visionInspectorId;
    // Check times and the birthday are plain Strings; this class neither parses nor checks their
    // format.
    public String visionCheckTime;
    public String visionDeviceName;
    public String visionDeviceNo;
    public String visionReason;
    // isVisionScreening is a primitive int and isVisionUpdate a nullable Boolean. A plain if on
    // isVisionUpdate throws NullPointerException when it is null, while
    // Boolean.TRUE.equals(isVisionUpdate) reads null as false.
    public int isVisionScreening;
    public Boolean isVisionUpdate;
    // Refraction values are per eye and nullable. Here the right eye comes first in each ds, dc,
    // axis and se pair, the opposite of the vision fields above; this matters when filling the
    // full constructor by position.
    public Float dsRight;
    public Float dsLeft;
    public Float dcRight;
    public Float dcLeft;
    public Float axisRight;
    public Float axisLeft;
    public Float seRight;
    public Float seLeft;
    // A single value covering both eyes, not a pair.
    public Float pupillaryDistance;
    public String refractInspector;
    public Long refractInspectorId;
    public String refractCheckTime;
    public String refractDeviceName;
    public String refractDeviceNo;
    public String refractReason;
    // This pair has the same split as the vision flags: a primitive int that defaults to 0 and a
    // nullable Boolean that must be null-checked before unboxing.
    public int isDiopterScreening;
    public Boolean isDiopterUpdate;

    // Leaves every primitive at 0 and every boxed field at null, so callers fill the fields one by
    // one afterwards.
    public StudentData() {
    }

    // Takes every column in field declaration order, with id first. Many neighbouring parameters
    // share a type, for example dsRight and dsLeft, or visionCheckTime and visionDeviceName.
    // Swapping two of them still compiles but stores the values in the wrong columns, so any new
    // field needs its parameter in the same position as the field.
    public StudentData(Long id, int dataVersion, String planCode, Integer age, String birthday,
            String cardNo, Long clazzId, String clazzName, String className, int sex, String gradeName,
            Integer isSpot, int spotCheckFlag, Long schoolId, String schoolName, String studentName,
            Integer glassesType, Float nakedVisionLeft, Float nakedVisionRight, Float correctVisionLeft,
            Float correctVisionRight, Float okDegreesLeft, Float okDegreesRight, String visionInspector,
            Long visionInspectorId, String visionCheckTime, String visionDeviceName, String visionDeviceNo,
            String visionReason, int isVisionScreening, Boolean isVisionUpdate, Float dsRight, Float dsLeft,
            Float dcRight, Float dcLeft, Float axisRight, Float axisLeft, Float seRight, Float seLeft,
            Float pupillaryDistance, String refractInspector, Long refractInspectorId,
            String refractCheckTime, String refractDeviceName, String refractDeviceNo, String refractReason,
            int isDiopterScreening, Boolean isDiopterUpdate) {
        // Plain assignments with no checks, so null boxed arguments stay null, and a null id
        // leaves the row to be numbered on insert.
        this.id = id;
        this.dataVersion = dataVersion;
        this.planCode = planCode;
        this.age = age;
        this.birthday = birthday;
        this.cardNo = cardNo;
        this.clazzId = clazzId;
        this.clazzName = clazzName;
        this.className = className;
        this.sex = sex;
        this.gradeName = gradeName;
        this.isSpot = isSpot;
        this.spotCheckFlag = spotCheckFlag;
        this.schoolId = schoolId;
        this.schoolName = schoolName;
        this.studentName = studentName;
        this.glassesType = glassesType;
        this.nakedVisionLeft = nakedVisionLeft;
        this.nakedVisionRight = nakedVisionRight;
        this.correctVisionLeft = correctVisionLeft;
        this.correctVisionRight = correctVisionRight;
        this.okDegreesLeft = okDegreesLeft;
        this.okDegreesRight = okDegreesRight;
        this.visionInspector = visionInspector;
        this.visionInspectorId = visionInspectorId;
        this.visionCheckTime = visionCheckTime;
        this.visionDeviceName = visionDeviceName;
        this.visionDeviceNo = visionDeviceNo;
        this.visionReason = visionReason;
        this.isVisionScreening = isVisionScreening;
        this.isVisionUpdate = isVisionUpdate;
        this.dsRight = dsRight;
        this.dsLeft = dsLeft;
        this.dcRight = dcRight;
        this.dcLeft = dcLeft;
        this.axisRight = axisRight;
        this.axisLeft = axisLeft;
        this.seRight = seRight;
        this.seLeft = seLeft;
        this.pupillaryDistance = pupillaryDistance;
        this.refractInspector = refractInspector;
        this.refractInspectorId = refractInspectorId;
        this.refractCheckTime = refractCheckTime;
        this.refractDeviceName = refractDeviceName;
        this.refractDeviceNo = refractDeviceNo;
        this.refractReason = refractReason;
        this.isDiopterScreening = isDiopterScreening;
        this.isDiopterUpdate = isDiopterUpdate;
    }

    // Null until an id is assigned, either by the caller or when the row is inserted.
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    // This is the value the unique index checks, so changing it on a stored row and then updating
    // that row can collide with another student's card number.
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Long getClazzId() {
        return clazzId;
    }

    public void setClazzId(Long clazzId) {
        this.clazzId = clazzId;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public Integer getIsSpot() {
        return isSpot;
    }

    public void setIsSpot(Integer isSpot) {
        this.isSpot = isSpot;
    }

    public int getSpotCheckFlag() {
        return spotCheckFlag;
    }

    public void setSpotCheckFlag(int spotCheckFlag) {
        this.spotCheckFlag = spotCheckFlag;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public Integer getGlassesType() {
        return glassesType;
    }

    public void setGlassesType(Integer glassesType) {
        this.glassesType = glassesType;
    }

    public Float getNakedVisionLeft() {
        return nakedVisionLeft;
    }

    public void setNakedVisionLeft(Float nakedVisionLeft) {
        this.nakedVisionLeft = nakedVisionLeft;
    }

    public Float getNakedVisionRight() {
        return nakedVisionRight;
    }

    public void setNakedVisionRight(Float nakedVisionRight) {
        this.nakedVisionRight = nakedVisionRight;
    }

    public Float getCorrectVisionLeft() {
        return correctVisionLeft;
    }

    public void setCorrectVisionLeft(Float correctVisionLeft) {
        this.correctVisionLeft = correctVisionLeft;
    }

    public Float getCorrectVisionRight() {
        return correctVisionRight;
    }

    public void setCorrectVisionRight(Float correctVisionRight) {
        this.correctVisionRight = correctVisionRight;
    }

    public Float getOkDegreesLeft() {
        return okDegreesLeft;
    }

    public void setOkDegreesLeft(Float okDegreesLeft) {
        this.okDegreesLeft = okDegreesLeft;
    }

    public Float getOkDegreesRight() {
        return okDegreesRight;
    }

    public void setOkDegreesRight(Float okDegreesRight) {
        this.okDegreesRight = okDegreesRight;
    }

    public String getVisionInspector() {
        return visionInspector;
    }

    public void setVisionInspector(String visionInspector) {
        this.visionInspector = visionInspector;
    }

    public Long getVisionInspectorId() {
        return visionInspectorId;
    }

    public void setVisionInspectorId(Long visionInspectorId) {
        this.visionInspectorId = visionInspectorId;
    }

    public String getVisionCheckTime() {
        return visionCheckTime;
    }

    public void setVisionCheckTime(String visionCheckTime) {
        this.visionCheckTime = visionCheckTime;
    }

    public String getVisionDeviceName() {
        return visionDeviceName;
    }

    public void setVisionDeviceName(String visionDeviceName) {
        this.visionDeviceName = visionDeviceName;
    }

    public String getVisionDeviceNo() {
        return visionDeviceNo;
    }

    public void setVisionDeviceNo(String visionDeviceNo) {
        this.visionDeviceNo = visionDeviceNo;
    }

    public String getVisionReason() {
        return visionReason;
    }

    public void setVisionReason(String visionReason) {
        this.visionReason = visionReason;
    }

    public int getIsVisionScreening() {
        return isVisionScreening;
    }

    public void setIsVisionScreening(int isVisionScreening) {
        this.isVisionScreening = isVisionScreening;
    }

    public Boolean getIsVisionUpdate() {
        return isVisionUpdate;
    }

    public void setIsVisionUpdate(Boolean isVisionUpdate) {
        this.isVisionUpdate = isVisionUpdate;
    }

    public Float getDsRight() {
        return dsRight;
    }

    public void setDsRight(Float dsRight) {
        this.dsRight = dsRight;
    }

    public Float getDsLeft() {
        return dsLeft;
    }

    public void setDsLeft(Float dsLeft) {
        this.dsLeft = dsLeft;
    }

    public Float getDcRight() {
        return dcRight;
    }

    public void setDcRight(Float dcRight) {
        this.dcRight = dcRight;
    }

    public Float getDcLeft() {
        return dcLeft;
    }

    public void setDcLeft(Float dcLeft) {
        this.dcLeft = dcLeft;
    }

    public Float getAxisRight() {
        return axisRight;
    }

    public void setAxisRight(Float axisRight) {
        this.axisRight = axisRight;
    }

    public Float getAxisLeft() {
        return axisLeft;
    }

    public void setAxisLeft(Float axisLeft) {
        this.axisLeft = axisLeft;
    }

    public Float getSeRight() {
        return seRight;
    }

    public void setSeRight(Float seRight) {
        this.seRight = seRight;
    }

    public Float getSeLeft() {
        return seLeft;
    }

    public void setSeLeft(Float seLeft) {
        this.seLeft = seLeft;
    }

    public Float getPupillaryDistance() {
        return pupillaryDistance;
    }

    public void setPupillaryDistance(Float pupillaryDistance) {
        this.pupillaryDistance = pupillaryDistance;
    }

    public String getRefractInspector() {
        return refractInspector;
    }

    public void setRefractInspector(String refractInspector) {
        this.refractInspector = refractInspector;
    }

    public Long getRefractInspectorId() {
        return refractInspectorId;
    }

    public void setRefractInspectorId(Long refractInspectorId) {
        this.refractInspectorId = refractInspectorId;
    }

    public String getRefractCheckTime() {
        return refractCheckTime;
    }

    public void setRefractCheckTime(String refractCheckTime) {
        this.refractCheckTime = refractCheckTime;
    }

    public String getRefractDeviceName() {
        return refractDeviceName;
    }

    public void setRefractDeviceName(String refractDeviceName) {
        this.refractDeviceName = refractDeviceName;
    }

    public String getRefractDeviceNo() {
        return refractDeviceNo;
    }

    public void setRefractDeviceNo(String refractDeviceNo) {
        this.refractDeviceNo = refractDeviceNo;
    }

    public String getRefractReason() {
        return refractReason;
    }

    public void setRefractReason(String refractReason) {
        this.refractReason = refractReason;
    }

    public int getIsDiopterScreening() {
        return isDiopterScreening;
    }

    public void setIsDiopterScreening(int isDiopterScreening) {
        this.isDiopterScreening = isDiopterScreening;
    }

    public Boolean getIsDiopterUpdate() {
        return isDiopterUpdate;
    }

    // Like every setter here, this stores its argument as given, with no range, format or null
    // check.
    public void setIsDiopterUpdate(Boolean isDiopterUpdate) {
        this.isDiopterUpdate = isDiopterUpdate;
    }
}
