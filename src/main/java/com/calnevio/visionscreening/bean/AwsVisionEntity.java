/*
 * Models a vision result as an int status code plus a nested DataEntity that holds decimal and
 * logarithmic visual acuity for each eye. Both classes keep private fields behind getters and
 * setters. Both toString methods are for logging: the outer one embeds the inner one's output.
 */
package com.calnevio.visionscreening.bean;

public class AwsVisionEntity {

    /**
     * A primitive int, so it reads 0 until it is set.
     */
    private int code;
    /**
     * May be null. String concatenation in toString then prints "data=null" instead of throwing.
     */
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AwsVisionEntity{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    public static class DataEntity {

        /**
         * Primitive doubles default to 0.0, so an acuity that was never set cannot be told apart
         * from a real zero.
         */
        private double rightVisionDecimal;//右眼小数视力

        public double getRightVisionDecimal() {
            return rightVisionDecimal;
        }

        public void setRightVisionDecimal(double rightVisionDecimal) {
            this.rightVisionDecimal = rightVisionDecimal;
        }

        public double getRightVisionLogarithm() {
            return rightVisionLogarithm;
        }

        public void setRightVisionLogarithm(double rightVisionLogarithm) {
            this.rightVisionLogarithm = rightVisionLogarithm;
        }

        public double getLeftVisionDecimal() {
            return leftVisionDecimal;
        }

        public void setLeftVisionDecimal(double leftVisionDecimal) {
            this.leftVisionDecimal = leftVisionDecimal;
        }

        public double getLeftVisionLogarithm() {
            return leftVisionLogarithm;
        }

        public void setLeftVisionLogarithm(double leftVisionLogarithm) {
            this.leftVisionLogarithm = leftVisionLogarithm;
        }

        /**
         * Declared after the accessors that use them, which Java permits.
         */
        private double rightVisionLogarithm;//右眼对数视力
        private double leftVisionDecimal;//左眼小数视力
        private double leftVisionLogarithm;//左眼对数视力

        @Override
        public String toString() {
            return "DataEntity{" +
                    "rightVisionDecimal=" + rightVisionDecimal +
                    ", rightVisionLogarithm=" + rightVisionLogarithm +
                    ", leftVisionDecimal=" + leftVisionDecimal +
                    ", leftVisionLogarithm=" + leftVisionLogarithm +
                    '}';
        }
    }
}
