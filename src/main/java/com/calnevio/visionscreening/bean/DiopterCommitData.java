/*
 * Validation wrapper for refraction payloads. It works like CommitData but adds extra empty and
 * error flags.
 */
package com.calnevio.visionscreening.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DiopterCommitData<T> {

    public static final int FLAG_LEGAL = 0;//正确的数据标志
    public static final int FLAG_ILLEGAL = 1;//空的数据标志
    public static final int FLAG_HAS_EMPTY = 2;//部分为空，提示原因
    /**
     * Shares the reason prompt with FLAG_HAS_EMPTY, and like it still allows upload.
     */
    public static final int FLAG_HAS_EMPTY_ALL = 21;//全部为空，提示原因
    public static final int FLAG_ILLEGAL_OUT_RANGE = 11;//超出正常范围，提示原因
    public static final int FLAG_ILLEGAL_DATA_ERROR = 12;//返回数据异常
    public static final int FLAG_ILLEGAL_DATA_ABNORMAL = 13;//返回数据异常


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

    public DiopterCommitData() {
    }

    public DiopterCommitData(T data) {
        this.data = data;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * 是否能直接提交
     */
    public boolean isCanUpload() {
        // Blocks upload for 1, 11 and 12. Flag 13 (FLAG_ILLEGAL_DATA_ABNORMAL) returns true, as
        // does flag 21.
        return flag != FLAG_ILLEGAL&&flag!=FLAG_ILLEGAL_OUT_RANGE&&flag!=FLAG_ILLEGAL_DATA_ERROR;
    }

    /**
     * 是否提示内容
     */
    public boolean shouldShowReason() {
        // True for 2 and 21 only. Flags 11, 12 and 13 keep their hint in outRangeHint but do not
        // trigger this prompt.
        return flag == FLAG_HAS_EMPTY||flag==FLAG_HAS_EMPTY_ALL;
    }

}
