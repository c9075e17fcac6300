package com.calnevio.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * A fraction as a whole percent, e.g. 0.305f gives "31%"; NaN and infinity give "0%".
     */
    public static String decimal2Percent(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return "0%";
        }
        return Math.round(value * 100) + "%";
    }

    /**
     * The value rounded half-up to scale decimals; null gives "".
     */
    public static String formatDecimal(int scale, Float value) {
        if (value == null || value.isNaN() || value.isInfinite()) {
            return "";
        }
        return new BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
