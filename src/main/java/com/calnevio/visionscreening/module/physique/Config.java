/*
 * Holds a fixed table of acceptable height and weight ranges for each age, kept separately for
 * male and female, and returns the row for a given age. The static initializer fills the table
 * once with ages 6 through 19. getHwScopeWithAge clamps any age into that span before the lookup,
 * so callers such as the height/weight form always receive a row. HwScope holds one row's eight
 * bounds and exposes them through getters.
 */
package com.calnevio.visionscreening.module.physique;

import java.util.HashMap;

public class Config {

    /**
     * Keyed by age in years, and each key equals the age stored inside its HwScope.
     */
    private static HashMap<Integer, HwScope> mapHwScope = new HashMap<>();

    static {
        // Each row gives, in order, the age, then male height low/high, male weight low/high,
        // female height low/high and female weight low/high. The height/weight screen shows
        // heights in cm and weights in kg.
        mapHwScope.put(6, new HwScope(6, 100, 135, 12, 20, 100, 135, 12, 20));
        mapHwScope.put(7, new HwScope(7, 105, 137, 13, 30, 105, 136, 12, 29));
        mapHwScope.put(8, new HwScope(8, 109, 142, 14, 33, 108, 142, 13, 32));
        mapHwScope.put(9, new HwScope(9, 113, 148, 14, 37, 113, 148, 14, 36));
        mapHwScope.put(10, new HwScope(10, 118, 153, 15, 41, 116, 156, 15, 42));
        mapHwScope.put(11, new HwScope(11, 121, 160, 16, 46, 121, 164, 15, 48));
        mapHwScope.put(12, new HwScope(12, 123, 167, 17, 52, 126, 168, 17, 54));
        mapHwScope.put(13, new HwScope(13, 129, 178, 19, 61, 135, 171, 23, 59));
        mapHwScope.put(14, new HwScope(14, 136, 183, 23, 67, 138, 175, 26, 62));
        mapHwScope.put(15, new HwScope(15, 144, 185, 29, 71, 138, 175, 29, 70));
        mapHwScope.put(16, new HwScope(16, 150, 185, 34, 85, 140, 175, 31, 75));
        mapHwScope.put(17, new HwScope(17, 151, 187, 36, 90, 142, 175, 32, 80));
        mapHwScope.put(18, new HwScope(18, 152, 187, 38, 90, 142, 175, 32, 80));
        mapHwScope.put(19, new HwScope(19, 153, 187, 40, 90, 142, 175, 32, 80));
    }

    public static HwScope getHwScopeWithAge(int age) {
        // Clamps to 6..19: age 4 becomes 6, age 22 becomes 19 and age 12 stays 12. Every key from
        // 6 to 19 is present, so the lookup never returns null.
        int realAge = age < 6 ? 6 : Math.min(age, 19);
        return mapHwScope.get(realAge);
    }


    /**
     * One age's bounds. The height/weight screen treats each low/high pair as an inclusive range.
     */
    public static class HwScope extends Object {

        private int age = 0;
        private int maleHeightLow = 0;
        public int maleHeightHigh = 0;
        public int maleWeightLow = 0;
        public int maleWeightHigh = 0;
        private int femaleHeightLow = 0;
        public int femaleHeightHigh = 0;
        public int femaleWeightLow = 0;
        public int femaleWeightHigh = 0;

        public HwScope(int age, int mHeightLow, int mHeightHigh, int mWeightLow, int mWeightHigh, int fHeightLow,
                       int fHeightHigh, int fWeightLow, int fWeightHigh) {
            super();
            this.age = age;
            this.maleHeightLow = mHeightLow;
            this.maleHeightHigh = mHeightHigh;
            this.maleWeightLow = mWeightLow;
            this.maleWeightHigh = mWeightHigh;
            this.femaleHeightLow = fHeightLow;
            this.femaleHeightHigh = fHeightHigh;
            this.femaleWeightLow = fWeightLow;
            this.femaleWeightHigh = fWeightHigh;
        }

        public int getAge() {
            return age;
        }

        public int getMaleHeightLow() {
            return maleHeightLow;
        }

        public int getMaleHeightHigh() {
            return maleHeightHigh;
        }

        public int getMaleWeightLow() {
            return maleWeightLow;
        }

        public int getMaleWeightHigh() {
            return maleWeightHigh;
        }

        public int getFemaleHeightLow() {
            return femaleHeightLow;
        }

        public int getFemaleHeightHigh() {
            return femaleHeightHigh;
        }

        public int getFemaleWeightLow() {
            return femaleWeightLow;
        }

        public int getFemaleWeightHigh() {
            return femaleWeightHigh;
        }
    }
}
