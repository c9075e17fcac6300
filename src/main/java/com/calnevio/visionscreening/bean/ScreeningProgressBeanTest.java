/*
 * Holds the same progress fields and constructors as ScreeningProgressBean but does not implement
 * MultiItemEntity. itemType is therefore stored without any getter and can only be read from code
 * in the same package.
 */
package com.calnevio.visionscreening.bean;

public class ScreeningProgressBeanTest {

    /**
     * itemType stays 0 and both names stay null.
     */
    public ScreeningProgressBeanTest(int screeningTotal, int curScreeningCount, int errorCount) {
        this.screeningTotal = screeningTotal;
        this.curScreeningCount = curScreeningCount;
        this.errorCount = errorCount;
    }

    int itemType;
    public String gradeName;
    public String clazzName;
    public int screeningTotal;//需要筛查学生数
    public int errorCount;
    public int curScreeningCount;//完成筛查数

    /**
     * errorCount is not set here and stays 0.
     */
    public ScreeningProgressBeanTest(int itemType, String gradeName, String clazzName, int screeningTotal, int curScreeningCount) {
        this.itemType = itemType;
        this.gradeName = gradeName;
        this.clazzName = clazzName;
        this.screeningTotal = screeningTotal;
        this.curScreeningCount = curScreeningCount;
    }

    /**
     * isScreening is stored in curScreeningCount.
     */
    public ScreeningProgressBeanTest(int itemType, String gradeName, String clazzName, int screeningTotal, int isScreening, int errorCount) {
        this.itemType = itemType;
        this.gradeName = gradeName;
        this.clazzName = clazzName;
        this.screeningTotal = screeningTotal;
        this.curScreeningCount = isScreening;
        this.errorCount = errorCount;
    }

}
