/*
 * Holds one string and two boxed Float fields, all null until assigned.
 */
package com.calnevio.visionscreening.bean;

public class WhEntity {
    public String reserve2;
    public Float twoLeftSe;
    public Float twoRightSe;
}
