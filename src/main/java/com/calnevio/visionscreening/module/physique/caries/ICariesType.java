package com.calnevio.visionscreening.module.physique.caries;

/**
 * 龋齿的一些数据定义
 */
public interface ICariesType {

    /** 乳牙类型 D 的标记 */
    String d = "d";
    /** 非乳牙类型 D 的标记 */
    String D = "D";
    /** 乳牙类型 M 的标记 */
    String m = "m";
    /** 非乳牙类型 M 的标记 */
    String M = "M";
    /** 乳牙类型 F 的标记 */
    String f = "f";
    /** 非乳牙类型 F 的标记 */
    String F = "F";

    /** 选择类型 D */
    int DIALOG_SELECT_D = 1;
    /** 选择类型 M */
    int DIALOG_SELECT_M = 2;
    /** 选择类型 F */
    int DIALOG_SELECT_F = 3;
    /** 默认，无标记 */
    int DIALOG_SELECT_DEFAULT = 0;
}
