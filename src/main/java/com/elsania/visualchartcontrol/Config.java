package com.elsania.visualchartcontrol;

import java.util.Arrays;
import java.util.List;

/**
 * Chart data. chartList holds the E and picture chart rows in five-point notation, chartListC the
 * same rows in decimal notation for the C chart, and othersList the values below the chart's
 * first row (read closer than the test distance). Indexes are what the chart device sends.
 */
public class Config {

    /**
     * Pad width used before any is stored; 0 is what the connect screen stores when no width is
     * given.
     */
    public static int padW = 0;

    /**
     * Minimum gap in ms between two key-event sends.
     */
    public static long timeInterval = 500;

    public static List<String> chartList = Arrays.asList(
            "4.0", "4.1", "4.2", "4.3", "4.4", "4.5", "4.6",
            "4.7", "4.8", "4.9", "5.0", "5.1", "5.2", "5.3");

    public static List<String> chartListC = Arrays.asList(
            "0.1", "0.12", "0.15", "0.2", "0.25", "0.3", "0.4",
            "0.5", "0.6", "0.8", "1.0", "1.2", "1.5", "2.0");

    public static List<String> othersList = Arrays.asList(
            "3.9", "3.8", "3.7", "3.6", "3.5", "3.4", "3.3");
}
