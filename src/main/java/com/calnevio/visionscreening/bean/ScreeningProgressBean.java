/*
 * Carries screening progress counts, optionally tagged with a grade name and class name. It also
 * carries an item type that a multi-item list adapter from the BaseRecyclerViewAdapterHelper
 * library reads to pick a row layout. The three constructors each fill a different subset of the
 * public fields.
 */
package com.calnevio.visionscreening.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ScreeningProgressBean implements MultiItemEntity {

    /**
     * Leaves itemType at 0 and gradeName and clazzName null, so an adapter sees type 0 for these
     * rows.
     */
    public ScreeningProgressBean(int screeningTotal, int curScreeningCount, int errorCount) {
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
    public ScreeningProgressBean(int itemType, String gradeName, String clazzName, int screeningTotal, int curScreeningCount) {
        this.itemType = itemType;
        this.gradeName = gradeName;
        this.clazzName = clazzName;
        this.screeningTotal = screeningTotal;
        this.curScreeningCount = curScreeningCount;
    }

    /**
     * The adapter calls this to choose a row view; it returns whatever a constructor stored, and 0
     * when none was given.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The isScreening argument is stored in curScreeningCount.
     */
    public ScreeningProgressBean(int itemType, String gradeName, String clazzName, int screeningTotal, int isScreening, int errorCount) {
        this.itemType = itemType;
        this.gradeName = gradeName;
        this.clazzName = clazzName;
        this.screeningTotal = screeningTotal;
        this.curScreeningCount = isScreening;
        this.errorCount = errorCount;
    }

}
