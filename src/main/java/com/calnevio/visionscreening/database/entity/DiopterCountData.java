/*
 * Holds one refraction count record as a greenDAO entity whose fields become table columns, with
 * getters and setters for each field.
 */
package com.calnevio.visionscreening.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * Number of abnormal refraction attempts of one student in one plan (table DIOPTER_COUNT_DATA,
 * see DiopterCountDataDao).
 */
@Entity(indexes = {@Index(value = "cardNo DESC", unique = true)})
public class DiopterCountData {
    // A null id lets the database assign the next key on insert. The unique index on cardNo allows
    // only one row per card number.
    @Id(autoincrement = true)
    private Long id;
    private String cardNo;
    private String planCode;
    private int diopterCount;

    public DiopterCountData() {
    }

    // Takes every field in declaration order, including the key.
    public DiopterCountData(Long id, String cardNo, String planCode, int diopterCount) {
        this.id = id;
        this.cardNo = cardNo;
        this.planCode = planCode;
        this.diopterCount = diopterCount;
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

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public int getDiopterCount() {
        return diopterCount;
    }

    public void setDiopterCount(int diopterCount) {
        this.diopterCount = diopterCount;
    }
}
