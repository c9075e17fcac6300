/*
 * Wraps a payload with a validation flag that decides what happens to it. isCanUpload is false
 * only for FLAG_ILLEGAL and FLAG_ILLEGAL_OUT_RANGE. shouldShowReason is true only for
 * FLAG_HAS_EMPTY, so partly empty data can still be uploaded while its reason is shown.
 */
package com.calnevio.visionscreening.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommitData<T> {

    public static final int FLAG_LEGAL = 0;//正确的数据标志
    public static final int FLAG_ILLEGAL = 1;//空的数据标志
    public static final int FLAG_HAS_EMPTY = 2;//部分为空，提示原因
    public static final int FLAG_ILLEGAL_OUT_RANGE = 11;//超出正常范围，提示原因


    @Retention(RetentionPolicy.SOURCE)
    public  @interface DATA_FLAG {
    }

    /**
     * 数据标记，数据被置空标记
     */
    private int flag = FLAG_LEGAL;

    public String outRangeHint;//超出正常范围原因

    /**
     * 数据实体类
     */
    public T data;

    public CommitData() {
    }

    public CommitData(T data) {
        this.data = data;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Accepts any int. An unlisted value such as 5 counts as uploadable and shows no reason.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * 是否能直接提交
     */
    public boolean isCanUpload() {
        return flag != FLAG_ILLEGAL&&flag!=FLAG_ILLEGAL_OUT_RANGE;
    }

    /**
     * 是否提示内容
     */
    public boolean shouldShowReason() {
        return flag == FLAG_HAS_EMPTY;
    }

}
