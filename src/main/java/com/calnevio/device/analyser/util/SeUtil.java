/*
 * Computes spherical equivalent as a BigDecimal. The Float overload converts its arguments with
 * toString and calls the String version.
 */
package com.calnevio.device.analyser.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 等效球镜 SE = 球镜 + 柱镜 / 2，保留两位小数。缺少或无法识别的值按 0 计算，所以结果不会为 null。
 */
public class SeUtil {

    public static BigDecimal getSe(Float sphere, Float cyl) {
        return getSe(sphere == null ? null : sphere.toString(), cyl == null ? null : cyl.toString());
    }

    public static BigDecimal getSe(String sphere, String cyl) {
        // Halving a finite decimal always terminates, so divide needs no rounding mode. Example:
        // -1.25 and -0.50 give -1.50, while -0.75 and -0.25 give -0.875, which HALF_UP rounds to
        // -0.88.
        BigDecimal se = toDecimal(sphere).add(toDecimal(cyl).divide(BigDecimal.valueOf(2)));
        return se.setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
