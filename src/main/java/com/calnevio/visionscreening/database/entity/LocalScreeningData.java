/*
 * Holds one screening log row as a greenDAO entity that a list adapter can also show, since it
 * implements MultiItemEntity. The stored fields are read and written through LocalScreeningDataDao
 * in constructor order. itemType lives only in memory and chooses the row layout. isShow decodes
 * the physique bits so a view can decide which physique tests to list.
 */
package com.calnevio.visionscreening.database.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Transient;

/**
 * The "Mine" screening log: one row per card number (table LOCAL_SCREENING_DATA, see
 * LocalScreeningDataDao) with a 0/1 flag per test and the physique tests as bits of physiqueType
 * (bit 0 height/weight, 1 blood pressure/history, 2 caries, 3 spinal).
 */
@Entity(indexes = {@Index(value = "cardNo DESC", unique = true)})
public class LocalScreeningData implements MultiItemEntity {
    // Null until the row is inserted; the DAO then copies the new row id into it.
    @Id(autoincrement = true)
    public Long id;
    public String cardNo;
    public String visionCheckTime;
    public String studentName;
    public String gradeName;
    public String className;
    public int sex;
    public int isVisionScreening;
    public int isDiopterScreening;
    public int isAxialScreening;
    // Stays 0 when no physique test is set, and each set bit adds one test.
    public int physiqueType;

    /**
     * List row type of the Mine tab (1 physique, 0 the others); not stored.
     */
    @Transient
    public int itemType;

    public LocalScreeningData() {
    }

    // Argument order matches the columns of LOCAL_SCREENING_DATA, in the order the DAO reads them.
    // itemType is left at 0 here, so a loaded row shows as a non-physique item until itemType is
    // set.
    public LocalScreeningData(Long id, String cardNo, String visionCheckTime, String studentName,
            String gradeName, String className, int sex, int isVisionScreening, int isDiopterScreening,
            int isAxialScreening, int physiqueType) {
        this.id = id;
        this.cardNo = cardNo;
        this.visionCheckTime = visionCheckTime;
        this.studentName = studentName;
        this.gradeName = gradeName;
        this.className = className;
        this.sex = sex;
        this.isVisionScreening = isVisionScreening;
        this.isDiopterScreening = isDiopterScreening;
        this.isAxialScreening = isAxialScreening;
        this.physiqueType = physiqueType;
    }

    /**
     * Whether physique bit n is set.
     */
    public boolean isShow(int bit) {
        // Shifts the wanted bit down to position 0 and masks it. With physiqueType 5 (binary 101),
        // isShow(0) and isShow(2) are true and isShow(1) is false.
        return ((physiqueType >> bit) & 1) == 1;
    }

    @Override
    public int getItemType() {
        // Returns the in-memory itemType, which the adapter uses to pick a layout for the row.
        return itemType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getVisionCheckTime() {
        return visionCheckTime;
    }

    public void setVisionCheckTime(String visionCheckTime) {
        this.visionCheckTime = visionCheckTime;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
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

    public int getIsVisionScreening() {
        return isVisionScreening;
    }

    public void setIsVisionScreening(int isVisionScreening) {
        this.isVisionScreening = isVisionScreening;
    }

    public int getIsDiopterScreening() {
        return isDiopterScreening;
    }

    public void setIsDiopterScreening(int isDiopterScreening) {
        this.isDiopterScreening = isDiopterScreening;
    }

    public int getIsAxialScreening() {
        return isAxialScreening;
    }

    public void setIsAxialScreening(int isAxialScreening) {
        this.isAxialScreening = isAxialScreening;
    }

    public int getPhysiqueType() {
        return physiqueType;
    }

    public void setPhysiqueType(int physiqueType) {
        this.physiqueType = physiqueType;
    }
}
