/*
 * Describes one row of a two-column measurement form. itemType chooses between a text-only row and
 * an editable row, project is the row label, and left and right hold raw text for each eye. The
 * typed getters turn that text into Float or Integer for submission. Empty or null text becomes
 * null rather than zero. The Float getters throw on bad text, while the Integer getters swallow
 * the error.
 */
package com.calnevio.visionscreening.bean;

import android.text.TextUtils;

/**
 * 生物测量 参数 描述
 */
public class BioMeasureInputEntity {

    /**
     * Values for itemType. Nothing in this class checks that itemType is one of them.
     */
    public static final int TYPE_TV_TV = 0;//全文本
    public static final int TYPE_ET_ET = 1;//编辑框录入

    private int itemType;
    private String project;
    private String left;
    private String right;



    /**
     * Changed only by the third constructor or the setter; the other constructors leave it false.
     */
    private boolean isNumStyle = false;//是否是纯数字样式


    /**
     * This constructor leaves left and right null, so every typed getter returns null until they
     * are set.
     */
    public BioMeasureInputEntity(int itemType, String project) {
        this.itemType = itemType;
        this.project = project;
    }

    public BioMeasureInputEntity(int itemType, String project, String left, String right) {
        this.itemType = itemType;
        this.project = project;
        this.left = left;
        this.right = right;
    }

    public BioMeasureInputEntity(int itemType, String project, boolean isNumStyle) {
        this.itemType = itemType;
        this.project = project;
        this.isNumStyle = isNumStyle;
    }

    public boolean isNumStyle() {
        return isNumStyle;
    }

    public void setNumStyle(boolean numStyle) {
        isNumStyle = numStyle;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getLeft() {
        return left;
    }

    /**
     * Returns null for null or empty text. Otherwise it parses, so "1.5" gives 1.5f and "abc"
     * throws NumberFormatException up to the caller.
     */
    public Float getLeftFloat() throws NumberFormatException {
        if (TextUtils.isEmpty(left)) {
            return null;
        }
        return Float.valueOf(left);
    }

    /**
     * Unlike getLeftFloat, parse failures are caught: "12.5" prints a stack trace and returns
     * null. A null result therefore means either empty input or bad input.
     */
    public Integer getLeftInteger(){
        if (TextUtils.isEmpty(left)) {
            return null;
        }
        Integer result = null;
        try {
             result=Integer.valueOf(left);
        }catch (Exception e){
        e.printStackTrace();
        }
        return result;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    /**
     * Same rules as getLeftFloat, applied to the right-eye text.
     */
    public Float getRightFloat() throws NumberFormatException {
        if (TextUtils.isEmpty(right)) {
            return null;
        }
        return Float.valueOf(right);
    }

    /**
     * Same rules as getLeftInteger: bad text such as "1.5" gives null, not an exception.
     */
    public Integer getRightInteger(){
        if (TextUtils.isEmpty(right)) {
            return null;
        }
        Integer result = null;
        try {
         result=Integer.valueOf(right);
        }catch (Exception e){
        e.printStackTrace();
        }
        return result;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
