/*
 * Maps a biometry device's POST body onto ClinicResult entries that hold one string per
 * measurement per eye. The list needs @SerializedName to bind its capitalised key. The
 * ClinicResult fields need none, because their names already equal the JSON keys, with an L prefix
 * for the left eye and R for the right. Gson's string adapter accepts numeric JSON values for
 * these String fields by reading them as text.
 */
package com.calnevio.device.http.wanling;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 索维生物测量仪（105）POST 的 JSON：{"ClinicResult":[{"LAL":"23.51","LCCT":…,"RWTW":…}]}。
 * 每眼 14 项，键为 L/R 加 AL、CCT、AD、LT、VT、K1、K2、R1、R2、A1、A2、AST、Pupil、WTW，值为字符串或数字。
 */
public class SWdata {
    /**
     * Without this annotation Gson would look for a key named clinicResult and leave the list
     * null.
     */
    @SerializedName("ClinicResult")
    private List<ClinicResult> clinicResult;

    public List<ClinicResult> getClinicResult() {
        return clinicResult;
    }

    public static class ClinicResult {
        /**
         * Left-eye block. Its fourteen fields mirror the right-eye block below in the same order.
         */
        private String LAL;
        private String LCCT;
        private String LAD;
        private String LLT;
        private String LVT;
        private String LK1;
        private String LK2;
        private String LR1;
        private String LR2;
        private String LA1;
        private String LA2;
        /**
         * LAST and RAST are the AST values of each eye, not a "last" marker.
         */
        private String LAST;
        private String LPupil;
        private String LWTW;
        /**
         * Right-eye block, in the same order as the left.
         */
        private String RAL;
        private String RCCT;
        private String RAD;
        private String RLT;
        private String RVT;
        private String RK1;
        private String RK2;
        private String RR1;
        private String RR2;
        private String RA1;
        private String RA2;
        private String RAST;
        private String RPupil;
        private String RWTW;

        /**
         * The getters keep the fields' casing, so each measurement is read as a pair such as
         * getLAL and getRAL.
         */
        public String getLAL() {
            return LAL;
        }

        public String getLCCT() {
            return LCCT;
        }

        public String getLAD() {
            return LAD;
        }

        public String getLLT() {
            return LLT;
        }

        public String getLVT() {
            return LVT;
        }

        public String getLK1() {
            return LK1;
        }

        public String getLK2() {
            return LK2;
        }

        public String getLR1() {
            return LR1;
        }

        public String getLR2() {
            return LR2;
        }

        public String getLA1() {
            return LA1;
        }

        public String getLA2() {
            return LA2;
        }

        public String getLAST() {
            return LAST;
        }

        public String getLPupil() {
            return LPupil;
        }

        public String getLWTW() {
            return LWTW;
        }

        public String getRAL() {
            return RAL;
        }

        public String getRCCT() {
            return RCCT;
        }

        public String getRAD() {
            return RAD;
        }

        public String getRLT() {
            return RLT;
        }

        public String getRVT() {
            return RVT;
        }

        public String getRK1() {
            return RK1;
        }

        public String getRK2() {
            return RK2;
        }

        public String getRR1() {
            return RR1;
        }

        public String getRR2() {
            return RR2;
        }

        public String getRA1() {
            return RA1;
        }

        public String getRA2() {
            return RA2;
        }

        public String getRAST() {
            return RAST;
        }

        public String getRPupil() {
            return RPupil;
        }

        public String getRWTW() {
            return RWTW;
        }
    }
}
