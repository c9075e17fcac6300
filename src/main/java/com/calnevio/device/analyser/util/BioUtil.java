/*
 * Converts a numeric string by dividing 337.5 by it, giving two decimals rounded away from zero.
 */
package com.calnevio.device.analyser.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BioUtil {


    public static String convertRK(String rk) {
        if (TextUtils.isEmpty(rk)) {
            return null;
        }
        try {
            // For example, "8" gives 42.1875, which becomes "42.19"; zero or non-numeric input
            // ends in the catch and returns null.
            BigDecimal rkBig = BigDecimal.valueOf(Double.parseDouble(rk));
            BigDecimal rkNew = BigDecimal.valueOf(337.5).divide(rkBig, 2, RoundingMode.UP);
            return String.valueOf(rkNew);
        } catch (Exception e) {

        }
        return null;
    }

}
