package com.calnevio.base.util;

public class ConvertUtils {

    /**
     * value with bit number bit set (bitValue 1) or cleared (bitValue 0).
     */
    public static int setBitValue(int value, int bit, int bitValue) {
        return bitValue == 0 ? value & ~(1 << bit) : value | (1 << bit);
    }
}
