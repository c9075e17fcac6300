/*
 * Holds two shared default strings: an empty one and "0.00".
 */
package com.calnevio.device.analyser.util;

public class Constant {
    public static final String PARSE_DEFAULT_VALUE = "";
    public static final String VALUEOF_DEFAULT_VALUE = "0.00";
}
